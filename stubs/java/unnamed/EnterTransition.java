// Stands in for Compose animation's EnterTransition (equal when the data are).
package unnamed;

import java.util.LinkedHashMap;

public class EnterTransition {
    public static final EnterTransition NONE = new EnterTransition(new TransitionData(null, null, new LinkedHashMap(), 32));
    public final TransitionData data;

    public EnterTransition(TransitionData data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EnterTransition enter && data.equals(enter.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
