// Stands in for the DisposableEffect block that adds a child transition to its parent and removes it on dispose.
package unnamed;

import kotlin.jvm.functions.Function1;

public class TransitionSyncLambda implements Function1<Object, Object> {
    private final Transition parent, child;

    public TransitionSyncLambda(Transition parent, int index, Transition child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public Object invoke(Object scope) {
        parent.children.add(child);
        return (Runnable) () -> parent.children.remove(child);
    }
}
