/*
 * Stores one AppHelpers.renderOverlay call's dismiss callback, modifier, update and overlay state,
 * and replays the call on the composer passed to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.renderOverlay. */
public class renderOverlay implements Function2<Object, Object, Object> {
    private final Function0<Object> onDismiss;
    private final ModifierChain modifier;
    private final UiUpdate uiUpdate;
    private final OverlayState overlayState;
    /**
     * Flags from the first call; only the replay ORs in 1.
     */
    private final int changed;

    public renderOverlay(Function0<Object> onDismiss, ModifierChain modifier, UiUpdate uiUpdate, OverlayState overlayState, int changed) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.uiUpdate = uiUpdate;
        this.overlayState = overlayState;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // A changed value of 0 reaches renderOverlay as 1.
        AppHelpers.renderOverlay(onDismiss, modifier, uiUpdate, overlayState, (ComposerLike) composer, changed | 1);
        return null;
    }
}
