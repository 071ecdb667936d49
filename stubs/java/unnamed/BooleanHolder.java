// Stands in for kotlinx.coroutines' JobSupport Empty state (whether it is active; nothing reads it).
package unnamed;

public class BooleanHolder {
    public BooleanHolder(boolean isActive) {
    }
}
