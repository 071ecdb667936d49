package unnamed;

/** Hands the n-th target to onAction: 0 the keys screen, 1 top-up, 2 usage, 3 group buy (web pages), 4 the sessions screen. */
public class ShowLambda implements ContentSlot {
    static final Object[] TARGETS = {
        ApiKeyActivity.class,
        "https://platform.deepseek.com/top_up",
        "https://platform.deepseek.com/usage",
        "https://platform.deepseek.com/group_buy",
        ChatHistoryActivity.class,
    };

    private final VisibilityCheck onAction;
    private final int index;

    public ShowLambda(VisibilityCheck onAction, int index) {
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return onAction.invoke(TARGETS[index]);
    }
}
