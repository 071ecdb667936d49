package unnamed;

import kotlin.jvm.functions.Function0;

/** A tab label's tap: runs its onClick. */
public class TabLambda implements Function0<Object> {
    private final Function0<Object> onClick;

    /** index is the merged-lambda selector; tabs use only 1. */
    public TabLambda(Function0<Object> onClick, int index) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        return onClick.invoke();
    }
}
