/*
 * Replays one of two AppHelpers calls chosen by index, with the two stored arguments cast to what
 * that call takes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.renderPaddedBox (index 1) or AppHelpers.renderMainScreen (index 6). */
public class renderPaddedBox implements Function2<Object, Object, Object> {
    private final int changed;
    private final int index;
    /**
     * Holds either BalanceActions or a ModifierChain, depending on index.
     */
    private final Object first;
    private final Object second;

    public renderPaddedBox(int changed, int index, Object first, Object second) {
        this.changed = changed;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only 6 picks renderMainScreen; every other index, not just 1, takes the renderPaddedBox
        // branch, where first must be a ModifierChain.
        if (index == 6) {
            AppHelpers.renderMainScreen((BalanceActions) first, (Function1<Object, Object>) second, (ComposerLike) composer, changed | 1);
        } else {
            AppHelpers.renderPaddedBox((ModifierChain) first, (Function1<Object, Object>) second, (ComposerLike) composer, changed | 1);
        }
        return null;
    }
}
