// Stands in for Compose's Composer.Empty: what rememberedValue returns when nothing is stored.
package unnamed;

public class ComposerEmpty {
    public static final Marker empty = new Marker();
}
