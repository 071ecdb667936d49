// Stands in for Compose's RoundedCornerShape(dp).
package unnamed;

public class DpFactory {
    public static Dp roundedCorner(float radius) {
        return new Dp();
    }
}
