// Stands in for kotlinx.coroutines' JobSupport Empty state, which only carries whether it is active.
package unnamed;

public class BooleanHolder {
    public final boolean isActive;

    public BooleanHolder(boolean isActive) {
        this.isActive = isActive;
    }
}
