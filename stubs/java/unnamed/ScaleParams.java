// Stands in for Compose's LayoutWeightElement (no layout here).
package unnamed;

public class ScaleParams implements ModifierChain {
    public ScaleParams(float weight, boolean fill) {
    }
}
