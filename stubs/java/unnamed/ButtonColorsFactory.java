// Stands in for material3's ButtonDefaults (buttonColors, ContentPadding).
package unnamed;

public class ButtonColorsFactory {
    public static final Shape contentPadding = new Shape();

    public static ColorVariant colors(long container, long content, ComposerLike composer) {
        return new ColorVariant();
    }
}
