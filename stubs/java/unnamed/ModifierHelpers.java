// Stands in for Compose's Modifier.background and Modifier.clickable.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ModifierHelpers {
    public static ModifierChain background(ModifierChain modifier, long color, Shape shape) {
        return modifier.then(new ModifierChain.Element("background", color, shape));
    }

    public static ModifierChain backgroundOf(long color, ModifierChain modifier) {
        return background(modifier, color, ThemeHelper.rectangle);
    }

    /** Bit 1 of defaults: enabled omitted (true). */
    public static ModifierChain clickable(ModifierChain modifier, boolean enabled, Object onClickLabel, Function0<Object> onClick, int defaults) {
        // onClickLabel is dropped, whereas Compose uses it as the click's accessibility label.
        return modifier.then(new ModifierChain.Element("clickable", (defaults & 1) != 0 || enabled, onClick));
    }
}
