// Stands in for animation-core's MutableTransitionState: current and target state.
package unnamed;

public class ContentSwitch extends TransitionTarget {
    final MutableStateHolder target;

    public ContentSwitch(Object initial) {
        super(initial);
        target = StateFactory.mutableStateOf(initial);
    }
}
