// Stands in for material3's Button, Modifier.verticalScroll and rememberScrollState.
package unnamed;

import kotlin.jvm.functions.Function0;

public class IconButtonHelper {
    /** Adds a Button node labelled with the text its content adds; bit 4 of defaults: enabled omitted (true). */
    public static void button(Function0<Object> onClick, ModifierChain modifier, boolean enabled, RoundedCornerShape shape, ButtonColors colors, Object elevation,
            PaddingValues contentPadding, SpecEntry content, ComposerLike composer, int changed, int defaults) {
        Node button = composer.add(new Node("Button"));
        button.enabled = (defaults & 4) != 0 || enabled;
        button.onClick = onClick;
        // The content runs with a null scope, unlike Compose's Button, whose content gets a
        // RowScope receiver.
        button.text = composer.textOf(() -> content.render(null, composer, 0));
    }

    public static ModifierChain verticalScroll(ModifierChain modifier, ScrollState state) {
        return modifier.then(new ModifierChain.Element("verticalScroll", state));
    }

    public static ScrollState rememberScrollState(ComposerLike composer) {
        return composer.remember(ScrollState::new);
    }
}
