// Stands in for animation-core's MutableTransitionState: current and target state.
package unnamed;

public class MutableTransitionState extends TransitionState {
    final MutableStateHolder target;

    public MutableTransitionState(Object initial) {
        super(initial);
        target = StateFactory.mutableStateOf(initial);
    }
}
