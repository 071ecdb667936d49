// Stands in for Kotlin's outlined require/check failures that R8 shared; each throws.
package unnamed;

public class Checks {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void requireFailed(Object message) {
        throw new IllegalArgumentException(message.toString());
    }
}
