// Stands in for protobuf-lite's Schema: creates, fills and freezes one message type.
package unnamed;

public interface MessageParser {
    Object newInstance();

    void mergeFrom(Object message, byte[] bytes, int position, int limit, DecodeCursor cursor) throws InvalidProtocolException;

    void makeImmutable(Object message);
}
