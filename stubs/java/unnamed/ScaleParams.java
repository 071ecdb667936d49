// Stands in for Compose's LayoutWeightElement.
package unnamed;

public class ScaleParams implements ModifierChain {
    public final float weight;
    public final boolean fill;

    public ScaleParams(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
