// Stands in for Compose's RowScope.weight(1f).
package unnamed;

public class WeightFactory {
    public static ModifierChain weightOne() {
        return new LayoutWeightElement(1.0F, true);
    }
}
