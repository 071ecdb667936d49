// Stands in for Compose's TextAlign (boxed; not drawn).
package unnamed;

public class TextOverflowSpec {
    public TextOverflowSpec(int value) {
    }
}
