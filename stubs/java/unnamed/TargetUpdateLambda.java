// Stands in for the produceState producer: once the child's exit has finished, the value is shouldDispose(current, target).
package unnamed;

import kotlin.jvm.functions.Function2;

public class TargetUpdateLambda implements Function2<Object, Object, Object> {
    private final Transition child;
    private final MutableStateHolder disposeState;

    public TargetUpdateLambda(Transition child, MutableStateHolder disposeState, Object continuation, int index) {
        this.child = child;
        this.disposeState = disposeState;
    }

    /** Sets the value now and whenever the child's states change, until the returned Runnable cancels it. */
    @Override
    public Object invoke(Object result, Object continuation) {
        Runnable update = () -> {
            Object current = child.currentStateHolder.getCurrentState(), target = child.targetState.getValue();
            boolean exitFinished = current == EnterExitState.PostExit && target == EnterExitState.PostExit;
            ((MutableStateHolder) result).setValue(exitFinished ? ((Function2<Object, Object, Object>) disposeState.getValue()).invoke(current, target) : Boolean.FALSE);
        };
        update.run();
        child.watchers.add(update);
        return (Runnable) () -> child.watchers.remove(update);
    }
}
