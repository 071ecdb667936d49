package unnamed;

/** Restarts AppHelpers.renderBalanceScreen. */
public class renderBalanceScreen implements StateTransform {
    private final BalanceUiState state;
    private final PaletteColors palette;
    private final BalanceActions actions;
    private final VisibilityCheck onAction;
    private final ContentSlot onWideButton;
    private final int changed;

    /** index is the merged-lambda selector; only 0 is used. */
    public renderBalanceScreen(BalanceUiState state, PaletteColors palette, BalanceActions actions, VisibilityCheck onAction, ContentSlot onWideButton,
            int changed, int index) {
        this.state = state;
        this.palette = palette;
        this.actions = actions;
        this.onAction = onAction;
        this.onWideButton = onWideButton;
        this.changed = changed;
    }

    @Override
    public Object apply(Object composer, Object ignored) {
        AppHelpers.renderBalanceScreen(state, palette, actions, onAction, onWideButton, (ComposerLike) composer, changed | 1);
        return null;
    }
}
