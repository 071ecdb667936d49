// Stands in for Compose animation's AnimatedEnterExitMeasurePolicy (the node is a Box).
package unnamed;

public class AnimatedEnterExitMeasurePolicy {
    public AnimatedEnterExitMeasurePolicy(AnimatedVisibilityScope scope) {
    }
}
