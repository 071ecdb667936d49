// Stands in for animation-core's TransitionState: the current state, a snapshot state.
package unnamed;

public class TransitionState {
    final MutableStateHolder current;

    TransitionState(Object initial) {
        current = StateFactory.mutableStateOf(initial);
    }

    public Object getCurrentState() {
        return current.getValue();
    }
}
