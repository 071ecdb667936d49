// Stands in for Compose's RoundedCornerShape(dp).
package unnamed;

public class DpFactory {
    /**
     * The radius is ignored, unlike Compose's RoundedCornerShape, which keeps it for every corner.
     */
    public static RoundedCornerShape roundedCorner(float radius) {
        return new RoundedCornerShape();
    }
}
