/*
 * Replays one AppHelpers.renderTabLabel call for a tab's title, position and click action on a
 * later composer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.renderTabLabel. */
public class renderTabLabel implements Function2<Object, Object, Object> {
    private final String title;
    private final int index;
    /**
     * Compared with index by renderTabLabel to tell the tab currently shown.
     */
    private final int selectedIndex;
    private final Function0<Object> onClick;
    private final int changed;

    public renderTabLabel(String title, int index, int selectedIndex, Function0<Object> onClick, int changed) {
        this.title = title;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Changed flags gain bit 0, so 4 becomes 5.
        AppHelpers.renderTabLabel(title, index, selectedIndex, onClick, (ComposerLike) composer, changed | 1);
        return null;
    }
}
