// Stands in for animation-core's Transition; with no frame clock, a change of target settles on the next pass.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Transition {
    public final MutableTransitionState currentStateHolder;
    public final StateValueHolder targetState;
    public final String label;
    public final MutableStateHolder seekingFlag = StateFactory.mutableStateOf(false);
    /** Child transitions (added by their enter/exit content) and watchers of the states (produceState collectors). */
    final List<Transition> children = new ArrayList<>();
    final List<Runnable> watchers = new ArrayList<>();

    public Transition(MutableTransitionState state, Transition parent, String label) {
        currentStateHolder = state;
        targetState = state.target::getValue;
        this.label = label;
    }

    public boolean isSeeking() {
        return (Boolean) seekingFlag.getValue();
    }

    /** Running while the current state differs from the target here or in a child. */
    public boolean isRunning() {
        return !Objects.equals(currentStateHolder.getCurrentState(), targetState.getValue()) || children.stream().anyMatch(Transition::isRunning);
    }

    public void seekTo(Object initial, Object target) {
        seekingFlag.setValue(true);
        set(initial, target);
    }

    /** A new target starts the change (the snapshot state asks for a pass); the same target again settles it. */
    public void updateTarget(Object target) {
        set(Objects.equals(target, targetState.getValue()) ? target : currentStateHolder.getCurrentState(), target);
    }

    private void set(Object current, Object target) {
        if (!Objects.equals(current, currentStateHolder.getCurrentState()) || !Objects.equals(target, targetState.getValue())) {
            currentStateHolder.current.setValue(current);
            currentStateHolder.target.setValue(target);
            new ArrayList<>(watchers).forEach(Runnable::run);
        }
    }
}
