// Stands in for material3's TextField, a DisposableEffect-like start handler and Kotlin's getProgressionLastElement.
package unnamed;

import kotlin.jvm.functions.Function1;

public class TextFieldHelper {
    /** Adds a TextField node (placeholder = value); bit 8 of defaults: enabled omitted (true). */
    public static void textField(String value, Function1<Object, Object> onValueChange, ModifierChain modifier, boolean enabled, Object readOnly,
            SpecEntry placeholder, PasswordVisualTransformation visualTransformation, Object leadingIcon, Object trailingIcon, boolean singleLine, int maxLines,
            int minLines, Object keyboardOptions, Object colors, ComposerLike composer, int changed, int changed1, int defaults) {
        // Unlike material3, this ignores readOnly, visualTransformation, the icons, singleLine and
        // line limits.
        Node field = composer.add(new Node("TextField"));
        field.enabled = (defaults & 8) != 0 || enabled;
        field.text = composer.textOf(() -> placeholder.invoke(composer, 0));
        field.value = value;
        field.onChange = onValueChange;
    }

    /** handler runs once (with a null scope) when it enters the composition, again when key changes. */
    public static void attachHandler(Object key, Function1<Object, Object> handler, ComposerLike composer, int changed) {
        ConstantsHolder.disposableEffect(key, handler, composer);
    }

    public static int progressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
