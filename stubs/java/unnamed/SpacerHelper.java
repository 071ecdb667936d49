// Stands in for Compose's Spacer: adds a Spacer node.
package unnamed;

public class SpacerHelper {
    public static void spacer(ComposerLike composer, ModifierChain modifier) {
        composer.add(new Node("Spacer")).modifier = modifier;
    }
}
