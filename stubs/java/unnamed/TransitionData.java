// Stands in for Compose animation's TransitionData (fade, hold, effects; slide, size and scale trimmed).
package unnamed;

import java.util.Map;
import java.util.Objects;

public class TransitionData {
    public final Fade fade;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(Fade fade, Object unused, Map effectsMap, int defaults) {
        this(fade, unused, false, effectsMap);
    }

    public TransitionData(Fade fade, Object unused, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    /**
     * Ignores slide, size change and scale, which equality in Compose's data class also compares.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof TransitionData data && Objects.equals(fade, data.fade) && hold == data.hold && effectsMap.equals(data.effectsMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fade, hold, effectsMap);
    }
}
