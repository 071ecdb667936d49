// Stands in for Compose animation's AnimatedVisibilityScopeImpl.
package unnamed;

public class AnimatedVisibilityScope {
}
