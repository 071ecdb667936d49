/*
 * Routes a value change by index to BalanceActions. Index 0 ignores the value and loads the saved
 * state; 1 and 2 cast it to String and store it in the key or name input.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** 0 the start effect that loads the saved binding and check-in; 1 key input; 2 name input. */
public class ChangeLambda implements Function1<Object, Object> {
    private final BalanceActions actions;
    private final int index;

    public ChangeLambda(BalanceActions actions, int index) {
        this.actions = actions;
        this.index = index;
    }

    @Override
    public Object invoke(Object value) {
        switch (index) {
            case 0 -> actions.load();
            case 1 -> actions.update(s -> s.keyInput = (String) value);
            case 2 -> actions.update(s -> s.secondaryInput = (String) value);
            default -> throw new IllegalArgumentException("index " + index);
        }
        return null;
    }
}
