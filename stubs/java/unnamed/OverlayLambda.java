// Stands in for an overlay's content block: a Box whose click (a tap outside) calls the latest onDismiss.
package unnamed;

public class OverlayLambda implements StateTransform {
    private final ModifierChain modifier;
    private final MutableStateHolder currentDismiss;

    public OverlayLambda(UiUpdate uiUpdate, ModifierChain modifier, OverlayState overlayState, MutableStateHolder currentDismiss, int index) {
        this.modifier = modifier;
        this.currentDismiss = currentDismiss;
    }

    @Override
    public Object apply(Object composer, Object changed) {
        Node box = ((ComposerLike) composer).add(new Node("Box"));
        box.modifier = modifier;
        box.onClick = () -> ((ContentSlot) currentDismiss.getValue()).invoke();
        return null;
    }
}
