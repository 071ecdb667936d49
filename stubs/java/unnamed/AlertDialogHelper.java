// Stands in for material3's AlertDialog: a Dialog node (title / text, click = dismiss) with its buttons below.
package unnamed;

public class AlertDialogHelper {
    public static void renderDialog(ContentSlot onDismiss, SpecEntry confirmButton, ModifierChain modifier, StateTransform dismissButton,
            StateTransform title, StateTransform text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, RenderConfig properties, ComposerLike composer, int changed, int defaults) {
        Node dialog = new Node("Dialog");
        dialog.text = composer.textOf(() -> title.apply(composer, 0)) + " / " + composer.textOf(() -> text.apply(composer, 0));
        dialog.onClick = onDismiss;
        composer.add(dialog, () -> {
            confirmButton.apply(composer, 0);
            return dismissButton == null ? null : dismissButton.apply(composer, 0);
        });
    }
}
