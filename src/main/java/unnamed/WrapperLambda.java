package unnamed;

import kotlin.jvm.functions.Function2;

/** 5: the state dialog's confirm button, which closes it. */
public class WrapperLambda implements Function2<Object, Object, Object> {
    private final BalanceActions actions;

    /** index is the merged-lambda selector; only 5 is used. */
    public WrapperLambda(int index, BalanceActions actions) {
        this.actions = actions;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A new click callback is built on every draw.
        TextLabels.button(new CallbackLambda(actions, 8), "确定", composer);
        return null;
    }
}
