// Stands in for Compose's Color.copy(alpha) and the tag text colour; colours are packed as Compose packs sRGB (ARGB << 32).
package unnamed;

public class ColorSupport {
    public static final long defaultTextColor = 0xFFFFFFFFL << 32;

    public static long withAlpha(long color, float alpha) {
        long rgb = color >>> 32 & 0xFFFFFFL;
        return (rgb | (long) Math.round(Math.max(0F, Math.min(1F, alpha)) * 255) << 24) << 32;
    }
}
