// Stands in for Compose's Alignment.Vertical.
package unnamed;

public class VerticalAlignment {
}
