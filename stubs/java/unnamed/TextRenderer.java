// Stands in for material3's Text: adds a Text node.
package unnamed;

public class TextRenderer {
    /** Bit 2 of defaults: modifier omitted. Style values other than the text are not drawn. */
    public static void text(String text, ModifierChain modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposerLike composer, int changed, int changed1, int defaults) {
        Node node = composer.add(new Node("Text"));
        node.text = text;
        node.modifier = (defaults & 2) != 0 ? ModifierCompanion.instance : modifier;
    }
}
