// Stands in for Compose's Modifier.graphicsLayer(block).
package unnamed;

public class GraphicsLayerHelper {
    public static ModifierChain layerModifier(ModifierChain modifier, VisibilityCheck block) {
        return modifier.then(new ModifierChain.Element("graphicsLayer", block));
    }
}
