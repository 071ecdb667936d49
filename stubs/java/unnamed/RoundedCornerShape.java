// Stands in for Compose's RoundedCornerShape.
package unnamed;

public class RoundedCornerShape {
}
