// Stands in for Compose's ColorFilter.
package unnamed;

public class ColorFilter {
}
