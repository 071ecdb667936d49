// Stands in for Compose's FontWeight (Bold, SemiBold, Normal).
package unnamed;

public class FontWeight {
    public static final FontWeight bold = new FontWeight(), semiBold = new FontWeight(), normal = new FontWeight();
}
