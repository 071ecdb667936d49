// Stands in for Compose's DragAndDropEvent, which wraps an android.view.DragEvent.
package unnamed;

public class DragAndDropEvent {
    public final Object event;

    public DragAndDropEvent(Object event) {
        this.event = event;
    }
}
