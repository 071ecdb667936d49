// Stands in for Compose animation's ExitTransition (equal when the data are).
package unnamed;

import java.util.LinkedHashMap;

public class ExitTransition {
    public static final ExitTransition NONE = new ExitTransition(new TransitionData(null, null, false, new LinkedHashMap()));
    public final TransitionData data;

    public ExitTransition(TransitionData data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExitTransition exit && data.equals(exit.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
