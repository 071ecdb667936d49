/*
 * Replays AppHelpers.renderTag with the same text and colour.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.renderTag. */
public class renderTag implements Function2<Object, Object, Object> {
    private final String text;
    /**
     * A packed colour such as StringResources.boundColor, not an ARGB int.
     */
    private final long color;
    private final int changed;

    public renderTag(String text, long color, int changed) {
        this.text = text;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.renderTag(text, color, (ComposerLike) composer, changed | 1);
        return null;
    }
}
