// Stands in for Compose's TextAlign (boxed; not drawn).
package unnamed;

public class TextAlign {
    public TextAlign(int value) {
    }
}
