// Stands in for Compose's RecomposeScopeImpl: updateBlock reruns the group's composable.
package unnamed;

public class ScopeUpdater {
    public StateTransform updateBlock;
}
