package unnamed;

/** Restarts AppHelpers.renderOverlay. */
public class renderOverlay implements StateTransform {
    private final ContentSlot onDismiss;
    private final ModifierChain modifier;
    private final UiUpdate uiUpdate;
    private final OverlayState overlayState;
    private final int changed;

    public renderOverlay(ContentSlot onDismiss, ModifierChain modifier, UiUpdate uiUpdate, OverlayState overlayState, int changed) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.uiUpdate = uiUpdate;
        this.overlayState = overlayState;
        this.changed = changed;
    }

    @Override
    public Object apply(Object composer, Object ignored) {
        AppHelpers.renderOverlay(onDismiss, modifier, uiUpdate, overlayState, (ComposerLike) composer, changed | 1);
        return null;
    }
}
