// Stands in for Compose's FontWeight (Bold, SemiBold, Normal).
package unnamed;

public class TextStyleFactory {
    public static final TextStyleFactory bold = new TextStyleFactory(), semiBold = new TextStyleFactory(), normal = new TextStyleFactory();
}
