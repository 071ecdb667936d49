// Stands in for Compose's Int.sp: a TextUnit packed as Compose packs it (unit Sp, float bits).
package unnamed;

public class SpFactory {
    public static long sp(int value) {
        return 0x100000000L | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }
}
