// Stands in for protobuf-lite's ArrayDecoders.Registers: the values a decode step hands back.
package unnamed;

public class DecodeCursor {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
