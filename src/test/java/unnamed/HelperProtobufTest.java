/*
 * Tests AppHelpers protobuf decoding primitives: varint reads, per-field parsing into
 * UnknownFields, length-prefixed message parsing, repeated fields, and malformed input. Each
 * decoder returns the offset after what it read and leaves the decoded value in the shared
 * DecodeCursor (intValue, longValue or objectValue). PARSER alternates between reading a tag and
 * calling parseField until it reaches the limit. A message here is therefore just the ordered tags
 * and values it saw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class HelperProtobufTest {
    /** A message is an UnknownFields filled field by field through AppHelpers.parseField. */
    static final MessageParser PARSER = new MessageParser() {
        public Object newInstance() {
            return UnknownFields.newInstance();
        }

        public void mergeFrom(Object message, byte[] bytes, int at, int limit, DecodeCursor cursor) throws InvalidProtocolException {
            while (at < limit) {
                at = AppHelpers.readVarint32(bytes, at, cursor);
                at = AppHelpers.parseField(cursor.intValue, bytes, at, limit, (UnknownFields) message, cursor);
            }
        }

        public void makeImmutable(Object message) {
        }
    };
    /**
     * Nine 0xff bytes followed by 0x01 form a ten-byte varint; read as 32 bits it yields −1.
     */
    static final byte[] MINUS_ONE = bytes(0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01);
    final DecodeCursor cursor = new DecodeCursor();

    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void decodesTenByteVarints() {
        // The read returns offset 10, past the tenth byte, and keeps only the low 32 bits.
        assertEquals(10, AppHelpers.readVarint32(MINUS_ONE, 0, cursor));
        assertEquals(-1, cursor.intValue);
        // Only the final byte carries a set bit, and it lands at bit 63 (9 × 7), which gives
        // Long.MIN_VALUE.
        assertEquals(10, AppHelpers.readVarint64(bytes(0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x01), 0, cursor));
        assertEquals(Long.MIN_VALUE, cursor.longValue);
    }

    @Test
    public void parsesEveryWireTypeIntoUnknownFields() throws Exception {
        // A length prefix of 25 is followed by one field of each wire type, ending with a group.
        byte[] data = bytes(25, 0x08, 0x96, 0x01, 0x11, 1, 0, 0, 0, 0, 0, 0, 0x80, 0x2d, 0x78, 0x56, 0x34, 0x12,
                0x1a, 2, 'h', 'i', 0x23, 0x08, 0x05, 0x24, 0x99);
        UnknownFields message = UnknownFields.newInstance();
        // The result is 26, the prefix byte plus the 25 body bytes, and the parsed message is left
        // in objectValue.
        assertEquals(26, AppHelpers.parseMessage(message, PARSER, data, 0, data.length, cursor));
        assertSame(message, cursor.objectValue);
        // The low three bits of each tag give the wire type: 8 is varint, 17 is fixed64, 45 is
        // fixed32, 26 is length-delimited and 35 is start-group.
        assertEquals(Arrays.asList(8, 17, 45, 26, 35), message.tags);
        UnknownFields group = (UnknownFields) message.values.get(4);
        // The length-delimited value is kept as a ByteBuffer, and the group becomes a nested
        // UnknownFields that ends at its end-group tag 0x24.
        assertEquals(Arrays.asList(150L, 0x8000000000000001L, 0x12345678, ByteBuffer.wrap(new byte[]{'h', 'i'}), group), message.values);
        assertEquals(Arrays.asList(5L), group.values);
    }

    @Test
    public void repeatedFieldsStopAtAForeignTag() throws Exception {
        ListWriter values = new ListWriter();
        // Reads 3, then the tag 0x08 and the value 150, and stops before the foreign tag 0x10,
        // returning offset 4.
        assertEquals(4, AppHelpers.parseRepeatedValues(0x08, bytes(0x03, 0x08, 0x96, 0x01, 0x10, 0x07), 0, 6, values, cursor));
        assertEquals(Arrays.asList(3, 150), values);
        ListWriter messages = new ListWriter();
        // Reads two messages tagged 0x0a, one with a two-byte body and one empty, and stops at tag
        // 0x12, returning offset 5.
        assertEquals(5, AppHelpers.parseRepeatedMessage(PARSER, 0x0a, bytes(2, 0x08, 0x01, 0x0a, 0, 0x12, 0), 0, 7, messages, cursor));
        assertEquals(Arrays.asList(1L), ((UnknownFields) messages.get(0)).values);
        assertEquals(0, ((UnknownFields) messages.get(1)).tags.size());
        assertEquals(2, messages.size());
    }

    @Test
    public void malformedInputThrows() {
        UnknownFields fields = UnknownFields.newInstance();
        // The declared length is 5, but the limit is 3.
        fails(InvalidProtocolException.truncatedMessage(), () -> AppHelpers.parseMessage(fields, PARSER, bytes(5, 8, 1, 0, 0, 0, 0), 0, 3, cursor));
        fails(InvalidProtocolException.truncatedMessage(), () -> AppHelpers.parseField(0x1a, bytes(3, 'h'), 0, 2, fields, cursor));
        // The length reads as −1, which is rejected as a negative size.
        fails(InvalidProtocolException.negativeSize(), () -> AppHelpers.parseField(0x1a, MINUS_ONE, 0, 10, fields, cursor));
        // Tag 0x0e carries wire type 6, which is not a protobuf wire type.
        fails(InvalidProtocolException.invalidWireType(), () -> AppHelpers.parseField(0x0e, bytes(0), 0, 1, fields, cursor));
        fails(InvalidProtocolException.invalidWireType(), () -> AppHelpers.parseField(0x05, bytes(0, 0, 0, 0), 0, 4, fields, cursor));
        // The start-group tag 0x0b reaches the limit without a matching end-group tag.
        fails(InvalidProtocolException.groupMismatch(), () -> AppHelpers.parseField(0x0b, bytes(0x08, 0x01), 0, 2, fields, cursor));
    }

    static void fails(InvalidProtocolException expected, ThrowingRunnable call) {
        // The exceptions are compared by message only.
        assertEquals(expected.getMessage(), assertThrows(InvalidProtocolException.class, call).getMessage());
    }
}
