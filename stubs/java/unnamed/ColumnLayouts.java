// Stands in for Compose's columnMeasurePolicy.
package unnamed;

public class ColumnLayouts {
    /**
     * Both arguments are ignored here, unlike Compose, which builds the policy from the
     * arrangement and alignment.
     */
    public static ColumnMeasurePolicy columnPolicy(Arrangement vertical, HorizontalAlignment horizontal, ComposerLike composer, int changed) {
        return new ColumnMeasurePolicy();
    }
}
