/*
 * Maps each of the balance tab's tap indexes to one BalanceActions call or state update. The index
 * is checked when the tap runs, not when the object is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The balance tab's taps: 1 show/hide key, 2 query, 3 copy error, 4 unbind, 5 bind, 6/7 select tab, 8 close the state dialog. */
public class CallbackLambda implements Function0<Object> {
    private final BalanceActions actions;
    private final int index;

    public CallbackLambda(BalanceActions actions, int index) {
        this.actions = actions;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 1 -> actions.update(s -> s.keyVisible = !s.keyVisible);
            case 2 -> actions.query();
            case 3 -> actions.copyError();
            case 4 -> actions.unbind();
            case 5 -> actions.bind();
            // Index 6 selects tab 0 and index 7 selects tab 1.
            case 6, 7 -> actions.update(s -> s.selectedTab = index - 6);
            case 8 -> actions.update(s -> s.showDialog = false);
            // An unknown index fails only when tapped.
            default -> throw new IllegalArgumentException("index " + index);
        }
        return null;
    }
}
