// Stands in for Compose's colorspace WhitePoint (CIE xy chromaticity; nothing reads it).
package unnamed;

public class WhitePoint {
    public WhitePoint(float x, float y) {
    }
}
