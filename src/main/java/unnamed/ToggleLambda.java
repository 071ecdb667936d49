package unnamed;

import kotlin.jvm.functions.Function3;

/** Button labels that follow the state: 0 the query button (busy or not), 1 the key toggle (shown or hidden). */
public class ToggleLambda implements Function3<Object, Object, Object, Object> {
    private final BalanceUiState state;
    private final int index;

    public ToggleLambda(BalanceUiState state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Any index other than 0 draws the key toggle. Each draw reads the captured state.
        if (index == 0) {
            TextLabels.text(state.isLoading ? "查询中…" : "查询余额", composer);
        } else {
            TextLabels.text(state.keyVisible ? "隐藏" : "显示", composer);
        }
        return null;
    }
}
