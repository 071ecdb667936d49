// Stands in for Compose's DragAndDropEvent, which wraps an android.view.DragEvent.
package unnamed;

public class DragHolder {
    public final Object event;

    public DragHolder(Object event) {
        this.event = event;
    }
}
