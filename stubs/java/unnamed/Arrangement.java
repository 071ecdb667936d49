// Stands in for Compose's Arrangement.Horizontal and Arrangement.Vertical.
package unnamed;

public interface Arrangement {
}
