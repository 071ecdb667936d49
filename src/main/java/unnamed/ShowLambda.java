package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands the n-th target to onAction: 0 the keys screen, 1 top-up, 2 usage, 3 group buy (web pages), 4 the sessions screen. */
public class ShowLambda implements Function0<Object> {
    /**
     * The order must match the indexes listed above. An index outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException on tap, not at construction.
     */
    static final Object[] TARGETS = {
        ApiKeyActivity.class,
        "https://platform.deepseek.com/top_up",
        "https://platform.deepseek.com/usage",
        "https://platform.deepseek.com/group_buy",
        ChatHistoryActivity.class,
    };

    private final Function1<Object, Object> onAction;
    private final int index;

    public ShowLambda(Function1<Object, Object> onAction, int index) {
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return onAction.invoke(TARGETS[index]);
    }
}
