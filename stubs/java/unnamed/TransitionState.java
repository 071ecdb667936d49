// Stands in for animation-core's Transition; with no frame clock, a change of target settles on the next pass.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransitionState {
    public final TransitionTarget currentStateHolder;
    public final StateValueHolder targetState;
    public final String label;
    public final MutableStateHolder seekingFlag = StateFactory.mutableStateOf(false);
    /** Child transitions (added by their enter/exit content) and watchers of the states (produceState collectors). */
    final List<TransitionState> children = new ArrayList<>();
    final List<Runnable> watchers = new ArrayList<>();
    private final ContentSwitch state;

    public TransitionState(ContentSwitch state, TransitionState parent, String label) {
        this.state = state;
        currentStateHolder = state;
        targetState = state.target::getValue;
        this.label = label;
    }

    public boolean isSeeking() {
        return (Boolean) seekingFlag.getValue();
    }

    /** Running while the current state differs from the target here or in a child. */
    public boolean isRunning() {
        return !Objects.equals(state.getCurrentState(), targetState.getValue()) || children.stream().anyMatch(TransitionState::isRunning);
    }

    public void seekTo(Object initial, Object target) {
        seekingFlag.setValue(true);
        set(initial, target);
    }

    /** A new target starts the change (the snapshot state asks for a pass); the same target again settles it. */
    public void updateTarget(Object target) {
        set(Objects.equals(target, targetState.getValue()) ? target : state.getCurrentState(), target);
    }

    private void set(Object current, Object target) {
        if (!Objects.equals(current, state.getCurrentState()) || !Objects.equals(target, targetState.getValue())) {
            state.current.setValue(current);
            state.target.setValue(target);
            new ArrayList<>(watchers).forEach(Runnable::run);
        }
    }
}
