package unnamed;

/** Hands the n-th page to onAction: 0 API keys, 1 top-up, 2 usage, 3 group buy, 4 the web chat. */
public class ShowLambda implements ContentSlot {
    static final String[] TARGETS = {
        "https://platform.deepseek.com/api_keys",
        "https://platform.deepseek.com/top_up",
        "https://platform.deepseek.com/usage",
        "https://platform.deepseek.com/group_buy",
        "https://chat.deepseek.com/",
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
