// Stands in for protobuf's InvalidProtocolBufferException and its factories.
package unnamed;

import java.io.IOException;

public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }

    /**
     * Protobuf's message for this case adds a second sentence on likely causes.
     */
    public static InvalidProtocolException truncatedMessage() {
        return new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static InvalidProtocolException negativeSize() {
        return new InvalidProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolException invalidWireType() {
        return new InvalidProtocolException("Protocol message tag had invalid wire type.");
    }

    public static InvalidProtocolException groupMismatch() {
        return new InvalidProtocolException("Failed to parse the message.");
    }
}
