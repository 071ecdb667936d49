// Stands in for material3's ColorSchemeKeyTokens.value: light-scheme colours, packed as Compose packs sRGB.
package unnamed;

public class ColorSchemeTokens {
    public static long resolveColor(ColorRole role, ComposerLike composer) {
        return switch (role) {
            case Primary -> 0xFF6750A4L << 32;
            case OnPrimary, Surface -> 0xFFFFFFFFL << 32;
            case SurfaceContainerHighest -> 0xFFE6E0E9L << 32;
            // Outline and OnPrimaryContainer share the OnSurface value here; material3 gives each
            // role its own colour.
            default -> 0xFF1D1B20L << 32;
        };
    }
}
