// Stands in for Compose's Modifier.graphicsLayer(block).
package unnamed;

import kotlin.jvm.functions.Function1;

public class GraphicsLayerHelper {
    /**
     * Only stores the block, which Compose runs when drawing the layer.
     */
    public static ModifierChain layerModifier(ModifierChain modifier, Function1<Object, Object> block) {
        return modifier.then(new ModifierChain.Element("graphicsLayer", block));
    }
}
