package unnamed;

/** Restarts AppHelpers.renderPaddedBox (index 1) or AppHelpers.renderMainScreen (index 6). */
public class renderPaddedBox implements StateTransform {
    private final int changed;
    private final int index;
    private final Object first;
    private final Object second;

    public renderPaddedBox(int changed, int index, Object first, Object second) {
        this.changed = changed;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object composer, Object ignored) {
        if (index == 6) {
            AppHelpers.renderMainScreen((BalanceActions) first, (VisibilityCheck) second, (ComposerLike) composer, changed | 1);
        } else {
            AppHelpers.renderPaddedBox((ModifierChain) first, (VisibilityCheck) second, (ComposerLike) composer, changed | 1);
        }
        return null;
    }
}
