// Stands in for Compose's TextAlign (boxed).
package unnamed;

public class TextOverflowSpec {
    public final int value;

    public TextOverflowSpec(int value) {
        this.value = value;
    }
}
