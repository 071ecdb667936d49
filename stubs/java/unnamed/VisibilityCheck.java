// Stands in for Kotlin's Function1 (onValueChange, onAction, draw blocks, effects).
package unnamed;

public interface VisibilityCheck {
    Object invoke(Object value);
}
