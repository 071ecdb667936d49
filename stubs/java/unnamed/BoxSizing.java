// Stands in for Compose's size modifiers (fillMaxSize, fillMaxWidth, height, widthIn).
package unnamed;

public class BoxSizing {
    public static final ModifierChain fillMaxSizeModifier = new ModifierChain.Element("fillMaxSize");
    public static final ModifierChain fillMaxWidthModifier = new ModifierChain.Element("fillMaxWidth");

    public static ModifierChain fillMaxSize() {
        return fillMaxSizeModifier;
    }

    public static ModifierChain fillMaxWidth(ModifierChain modifier) {
        return modifier.then(fillMaxWidthModifier);
    }

    /**
     * Values are only recorded in the chain here; Compose's size modifiers constrain layout.
     */
    public static ModifierChain height(ModifierChain modifier, float height) {
        return modifier.then(new ModifierChain.Element("height", height));
    }

    public static ModifierChain widthIn(ModifierChain modifier, float max) {
        return modifier.then(new ModifierChain.Element("widthIn", max));
    }
}
