// Stands in for a popup-like host composable: shows its content in place.
package unnamed;

public class OverlayHost {
    public static void host(SpecEntry content, ComposerLike composer, int changed) {
        content.invoke(composer, changed);
    }
}
