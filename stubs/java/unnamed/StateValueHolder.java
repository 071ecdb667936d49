// Stands in for Compose's State (a transition's target state).
package unnamed;

public interface StateValueHolder {
    Object getValue();
}
