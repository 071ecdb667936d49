// Stands in for Kotlin's Function0 as Compose passes it (onClick, onDismiss, isEnabled).
package unnamed;

public interface ContentSlot {
    Object invoke();
}
