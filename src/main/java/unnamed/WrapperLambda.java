package unnamed;

/** 5: the state dialog's confirm button, which closes it. */
public class WrapperLambda implements StateTransform {
    private final BalanceActions actions;

    /** index is the merged-lambda selector; only 5 is used. */
    public WrapperLambda(int index, BalanceActions actions) {
        this.actions = actions;
    }

    @Override
    public Object apply(Object composer, Object changed) {
        TextLabels.button(new CallbackLambda(actions, 8), "确定", composer);
        return null;
    }
}
