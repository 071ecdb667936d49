// Stands in for material3's DialogTokens.
package unnamed;

/**
 * Material3 uses CornerExtraLarge, not CornerFull.
 */
public class DialogTokens {
    public static final ShapeRole containerShape = ShapeRole.CornerFull;
    public static final ColorRole containerColor = ColorRole.SurfaceContainerHighest, iconContentColor = ColorRole.Primary,
            titleContentColor = ColorRole.OnSurface, textContentColor = ColorRole.OnSurface;
}
