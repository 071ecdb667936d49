// Stands in for Compose's RowScope.weight(1f).
package unnamed;

public class PaddingFactory {
    public static ModifierChain weightOne() {
        return new ScaleParams(1.0F, true);
    }
}
