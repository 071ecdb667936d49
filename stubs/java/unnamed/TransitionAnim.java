// Stands in for animation-core's DeferredAnimation.
package unnamed;

public class TransitionAnim {
}
