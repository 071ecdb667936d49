// Stands in for Compose's rowMeasurePolicy.
package unnamed;

public class BoxLayouts {
    public static ColumnLayout rowPolicy(Arrangement horizontal, AlignmentKeyB vertical, ComposerLike composer, int changed) {
        return new ColumnLayout();
    }
}
