// Stands in for Compose's rowMeasurePolicy.
package unnamed;

public class RowLayouts {
    public static RowMeasurePolicy rowPolicy(Arrangement horizontal, VerticalAlignment vertical, ComposerLike composer, int changed) {
        // The arguments are ignored here, while Compose uses them to place children.
        return new RowMeasurePolicy();
    }
}
