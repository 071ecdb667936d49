// Stands in for Compose's Arrangement.Start, Top, spacedBy and materializeModifier.
package unnamed;

public class Layouts {
    public static final Arrangement startArrangement = new Arrangement() {
    }, topArrangement = new Arrangement() {
    };

    public static SpacedAligned spacedBy(float space) {
        return new SpacedAligned(space, null);
    }

    public static ModifierChain materializeModifier(ComposerLike composer, ModifierChain modifier) {
        // Returned unchanged, unlike Compose, which expands composed modifiers here.
        return modifier;
    }
}
