// Stands in for a Compose drag state.
package unnamed;

public class DragState {
}
