// Stands in for an overlay's content block: a Box whose click (a tap outside) calls the latest onDismiss.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class OverlayLambda implements Function2<Object, Object, Object> {
    private final ModifierChain modifier;
    private final MutableStateHolder currentDismiss;

    public OverlayLambda(UiUpdate uiUpdate, ModifierChain modifier, OverlayState overlayState, MutableStateHolder currentDismiss, int index) {
        this.modifier = modifier;
        this.currentDismiss = currentDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Node box = ((ComposerLike) composer).add(new Node("Box"));
        box.modifier = modifier;
        box.onClick = () -> ((Function0<Object>) currentDismiss.getValue()).invoke();
        return null;
    }
}
