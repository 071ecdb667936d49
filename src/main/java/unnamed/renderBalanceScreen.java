/*
 * Holds the arguments of one AppHelpers.renderBalanceScreen call and repeats that call with
 * whatever composer invoke receives. The second invoke argument is ignored, and the stored changed
 * flags are passed with bit 0 set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.renderBalanceScreen. */
public class renderBalanceScreen implements Function2<Object, Object, Object> {
    private final BalanceUiState state;
    private final PaletteColors palette;
    private final BalanceActions actions;
    private final Function1<Object, Object> onAction;
    private final Function0<Object> onWideButton;
    /**
     * Changed flags from the original call, kept unchanged here.
     */
    private final int changed;

    /** index is the merged-lambda selector; only 0 is used. */
    public renderBalanceScreen(BalanceUiState state, PaletteColors palette, BalanceActions actions, Function1<Object, Object> onAction, Function0<Object> onWideButton,
            int changed, int index) {
        this.state = state;
        this.palette = palette;
        this.actions = actions;
        this.onAction = onAction;
        this.onWideButton = onWideButton;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The OR only sets the lowest bit: 6 becomes 7, and 7 stays 7.
        AppHelpers.renderBalanceScreen(state, palette, actions, onAction, onWideButton, (ComposerLike) composer, changed | 1);
        return null;
    }
}
