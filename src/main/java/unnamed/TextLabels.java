package unnamed;

/** Draws the plain labels and dialog buttons the app's composable lambdas show. */
final class TextLabels {
    private TextLabels() {
    }

    /** A text with every parameter but the text left to its default. */
    static void text(String text, Object composer) {
        TextRenderer.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerLike) composer, 0, 0, 262142);
    }

    /** A button labelled text; shape, colours, elevation and padding are left to their defaults. */
    static void button(ContentSlot onClick, String text, Object composer) {
        ContentRenderer label = (receiver, labelComposer, changed) -> {
            text(text, labelComposer);
            return null;
        };
        IconButtonHelper.button(onClick, ModifierCompanion.instance, true, null, null, null, null, new SpecEntry(text.hashCode(), label, false),
                (ComposerLike) composer, 0, 184);
    }
}
