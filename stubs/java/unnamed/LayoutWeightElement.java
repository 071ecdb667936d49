// Stands in for Compose's LayoutWeightElement (no layout here).
package unnamed;

public class LayoutWeightElement implements ModifierChain {
    /**
     * Weight and fill are not kept, unlike Compose's element, which stores both.
     */
    public LayoutWeightElement(float weight, boolean fill) {
    }
}
