// Stands in for Kotlin's Function2; a composable without a receiver is (composer, changed).
package unnamed;

public interface StateTransform {
    Object apply(Object first, Object second);
}
