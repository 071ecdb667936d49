// Stands in for the graphicsLayer block { clip = clip && isEnabled() }: returns that clip flag.
package unnamed;

public class ClipBlock implements VisibilityCheck {
    private final ContentSlot isEnabled;
    private final boolean clip;

    public ClipBlock(ContentSlot isEnabled, boolean clip) {
        this.isEnabled = isEnabled;
        this.clip = clip;
    }

    @Override
    public Object invoke(Object layerScope) {
        return clip && (Boolean) isEnabled.invoke();
    }
}
