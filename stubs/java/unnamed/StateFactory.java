// Stands in for Compose's snapshot state (mutableStateOf, structural equality; rememberUpdatedState).
package unnamed;

import java.util.Objects;

public class StateFactory {
    /** A change asks the latest host for a new pass. */
    public static MutableStateHolder mutableStateOf(Object value) {
        return new State(value, true);
    }

    /** Keeps the latest value for the lambdas that read it; composition does not read it, so a change asks for no pass. */
    public static MutableStateHolder rememberUpdatedState(Object value, ComposerLike composer) {
        MutableStateHolder state = composer.remember(() -> new State(value, false));
        state.setValue(value);
        return state;
    }

    private static final class State implements MutableStateHolder {
        private volatile Object value;
        private final boolean observed;

        State(Object value, boolean observed) {
            this.value = value;
            this.observed = observed;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            if (!Objects.equals(this.value, value)) {
                this.value = value;
                if (observed) {
                    ComposeHost.requestActive();
                }
            }
        }
    }
}
