package unnamed;

/** Restarts AppHelpers.renderTag. */
public class renderTag implements StateTransform {
    private final String text;
    private final long color;
    private final int changed;

    public renderTag(String text, long color, int changed) {
        this.text = text;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object apply(Object composer, Object ignored) {
        AppHelpers.renderTag(text, color, (ComposerLike) composer, changed | 1);
        return null;
    }
}
