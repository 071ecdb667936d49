// Stands in for Kotlin's outlined error(message + value) that R8 shared.
package unnamed;

public class ErrorHelper {
    public static void illegalStateWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
