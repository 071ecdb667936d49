package unnamed;

/** Restarts AppHelpers.renderTabLabel. */
public class renderTabLabel implements StateTransform {
    private final String title;
    private final int index;
    private final int selectedIndex;
    private final ContentSlot onClick;
    private final int changed;

    public renderTabLabel(String title, int index, int selectedIndex, ContentSlot onClick, int changed) {
        this.title = title;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object apply(Object composer, Object ignored) {
        AppHelpers.renderTabLabel(title, index, selectedIndex, onClick, (ComposerLike) composer, changed | 1);
        return null;
    }
}
