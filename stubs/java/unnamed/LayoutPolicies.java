// Stands in for Compose's columnMeasurePolicy.
package unnamed;

public class LayoutPolicies {
    public static LayoutPolicy columnPolicy(Arrangement vertical, AlignmentKeyC horizontal, ComposerLike composer, int changed) {
        return new LayoutPolicy();
    }
}
