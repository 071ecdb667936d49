// Stands in for Compose's MutableState.
package unnamed;

public interface MutableStateHolder {
    Object getValue();

    void setValue(Object value);
}
