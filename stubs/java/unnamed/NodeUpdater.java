// Stands in for Compose's Updater (set, init, reconcile) and Modifier.shadow.
package unnamed;

public class NodeUpdater {
    /** The measure policy decides the node's kind (column, row or box); the modifier is kept for its clickable. */
    public static void update(ComposerLike composer, NodeSetter setter, Object value) {
        if (setter == ComposeNodeConstants.setMeasurePolicy) {
            composer.node().kind = value instanceof ColumnMeasurePolicy ? "Column" : value instanceof RowMeasurePolicy ? "Row" : "Box";
        } else if (setter == ComposeNodeConstants.setModifier) {
            composer.node().modifier = (ModifierChain) value;
        }
    }

    /**
     * Empty here; Compose stores the compound key hash on the node.
     */
    public static void updateHash(ComposerLike composer, int hash, NodeSetter setter) {
    }

    public static void reconcile(ComposerLike composer, NodeHook hook) {
    }

    public static ModifierChain shadow(ModifierChain modifier, float elevation, RoundedCornerShape shape) {
        return modifier.then(new ModifierChain.Element("shadow", elevation, shape));
    }
}
