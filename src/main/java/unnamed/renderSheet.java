/*
 * Captures the full argument set of one AppHelpers.renderSheet call, including resolved colours
 * and the defaults mask, and replays it on a new composer. Only changed is altered on replay: bit
 * 0 is set. The defaults mask is passed through as is.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.renderSheet with the values it resolved. */
public class renderSheet implements Function2<Object, Object, Object> {
    private final Function0<Object> onDismiss;
    private final SpecEntry confirmButton;
    private final ModifierChain modifier;
    private final Function2<Object, Object, Object> dismissButton;
    private final Function2<Object, Object, Object> title;
    private final Function2<Object, Object, Object> text;
    private final Shape shape;
    /**
     * The colour fields use the PaletteColors.color layout, with ARGB in the high 32 bits. For
     * example, 0xFFFFFFFF becomes 0xFFFFFFFF00000000.
     */
    private final long containerColor;
    private final long iconColor;
    private final long titleColor;
    private final long textColor;
    private final RenderConfig properties;
    private final int changed;
    /**
     * Passed through unchanged, unlike changed, so the replay keeps the same set of parameters
     * that were left to their defaults.
     */
    private final int defaults;

    /** index is the merged-lambda selector; only 1 is used. */
    public renderSheet(Function0<Object> onDismiss, SpecEntry confirmButton, ModifierChain modifier, Function2<Object, Object, Object> dismissButton, Function2<Object, Object, Object> title,
            Function2<Object, Object, Object> text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, RenderConfig properties,
            int changed, int defaults, int index) {
        this.onDismiss = onDismiss;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Argument order must match renderSheet exactly; four long colours sit between shape and
        // properties.
        AppHelpers.renderSheet(onDismiss, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconColor, titleColor, textColor,
                properties, (ComposerLike) composer, changed | 1, defaults);
        return null;
    }
}
