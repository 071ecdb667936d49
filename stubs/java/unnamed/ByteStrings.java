// Stands in for protobuf's ByteString: an immutable byte run, here a read-only java.nio.ByteBuffer.
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteStrings {
    public static final ByteBuffer EMPTY = ByteBuffer.allocate(0).asReadOnlyBuffer();

    public static ByteBuffer copyFrom(byte[] bytes, int offset, int length) {
        // A range past the end is padded with zero bytes here, unlike protobuf, which throws.
        return ByteBuffer.wrap(Arrays.copyOfRange(bytes, offset, offset + length)).asReadOnlyBuffer();
    }
}
