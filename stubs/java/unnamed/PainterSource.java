// Stands in for Compose's Painter.
package unnamed;

public class PainterSource {
}
