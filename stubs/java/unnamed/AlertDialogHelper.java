// Stands in for material3's AlertDialog: a Dialog node (title / text, click = dismiss) with its buttons below.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AlertDialogHelper {
    /**
     * Shape, colours, modifier and properties are ignored here, unlike material3's AlertDialog,
     * which applies them.
     */
    public static void renderDialog(Function0<Object> onDismiss, SpecEntry confirmButton, ModifierChain modifier, Function2<Object, Object, Object> dismissButton,
            Function2<Object, Object, Object> title, Function2<Object, Object, Object> text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, RenderConfig properties, ComposerLike composer, int changed, int defaults) {
        Node dialog = new Node("Dialog");
        dialog.text = composer.textOf(() -> title.invoke(composer, 0)) + " / " + composer.textOf(() -> text.invoke(composer, 0));
        dialog.onClick = onDismiss;
        composer.add(dialog, () -> {
            confirmButton.invoke(composer, 0);
            return dismissButton == null ? null : dismissButton.invoke(composer, 0);
        });
    }
}
