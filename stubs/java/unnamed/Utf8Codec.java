// Stands in for protobuf's strict Utf8 decoder; java.nio's decoder with REPORT rejects malformed input.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public class Utf8Codec {
    public static final Utf8Codec instance = new Utf8Codec();

    public String decode(byte[] bytes, int offset, int length) throws InvalidProtocolException {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes, offset, length)).toString();
        } catch (CharacterCodingException e) {
            throw new InvalidProtocolException("Protocol message had invalid UTF-8.");
        }
    }
}
