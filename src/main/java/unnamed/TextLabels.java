package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Draws the plain labels and buttons of the app's own composable code. */
final class TextLabels {
    private TextLabels() {
    }

    /** A text with every parameter but the text left to its default. */
    static void text(String text, Object composer) {
        // Only text and composer carry values. The zeros and nulls fill the defaulted parameters.
        TextRenderer.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (ComposerLike) composer, 0, 0, 262142);
    }

    /** A button labelled text. */
    static void button(Function0<Object> onClick, String text, Object composer) {
        Function3<Object, Object, Object, Object> label = (receiver, labelComposer, changed) -> {
            text(text, labelComposer);
            return null;
        };
        // The content key is the text's hash, so buttons with equal text get equal keys.
        button(onClick, true, new SpecEntry(text.hashCode(), label, false), composer);
    }

    /** A button with shape, colours, elevation and padding left to their defaults. */
    static void button(Function0<Object> onClick, boolean enabled, SpecEntry content, Object composer) {
        // The button's modifier is always the empty ModifierCompanion.instance.
        IconButtonHelper.button(onClick, ModifierCompanion.instance, enabled, null, null, null, null, content, (ComposerLike) composer, 0, 184);
    }
}
