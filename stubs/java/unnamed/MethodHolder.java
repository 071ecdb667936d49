// Stands in for Kotlin's reflective lookup of Throwable.addSuppressed (null when missing).
package unnamed;

import java.lang.reflect.Method;

public class MethodHolder {
    public static final Method addSuppressed = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException missing) {
            return null;
        }
    }
}
