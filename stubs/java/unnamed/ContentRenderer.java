// Stands in for Kotlin's Function3; a composable with a receiver (RowScope, ...) is (receiver, composer, changed).
package unnamed;

public interface ContentRenderer {
    Object invoke(Object receiver, Object composer, Object changed);
}
