// Stands in for Compose's CompositionContextImpl (rememberCompositionContext): holds the current composition locals.
package unnamed;

public class HostState {
    public final MutableStateHolder compositionLocals = StateFactory.mutableStateOf(null);

    public HostState(ComposerLike composer, long compoundKeyHash, boolean forceRecomposeScopes, boolean sourceMarkersEnabled,
            Object observerHolder) {
    }
}
