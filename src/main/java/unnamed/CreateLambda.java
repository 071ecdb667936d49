/*
 * Writes one boolean to the shared dialog state: true only for index 14 and false for every other
 * index, so 12 and 15 close.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** 14 opens the action dialog; 12 and 15 close a dialog. */
public class CreateLambda implements Function0<Object> {
    private final MutableStateHolder state;
    private final int index;

    public CreateLambda(MutableStateHolder state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke() {
        state.setValue(index == 14);
        return null;
    }
}
