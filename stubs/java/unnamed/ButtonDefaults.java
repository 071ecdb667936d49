// Stands in for material3's ButtonDefaults (buttonColors, ContentPadding).
package unnamed;

public class ButtonDefaults {
    public static final PaddingValues contentPadding = new PaddingValues();

    /**
     * Both colours are ignored and an empty ButtonColors is returned, unlike material3.
     */
    public static ButtonColors colors(long container, long content, ComposerLike composer) {
        return new ButtonColors();
    }
}
