// Stands in for a Compose pointer-input modifier element over drag, scroll and shape state.
package unnamed;

public class PointerInputElement implements ModifierChain {
    public final DragState dragState;
    public final ScrollState scrollState;
    public final ShapeState shapeState;
    public final boolean enabled;

    public PointerInputElement(DragState dragState, ScrollState scrollState, ShapeState shapeState, boolean enabled) {
        this.dragState = dragState;
        this.scrollState = scrollState;
        this.shapeState = shapeState;
        this.enabled = enabled;
    }
}
