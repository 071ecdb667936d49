// Stands in for a Compose shape state.
package unnamed;

public class ShapeState {
}
