// Stands in for OkHttp's internal format() and isSensitiveHeader().
package unnamed;

import java.util.Locale;

public class FormatHelper {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static boolean isSensitive(String name) {
        for (String sensitive : new String[]{"Authorization", "Cookie", "Proxy-Authorization", "Set-Cookie"}) {
            if (sensitive.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
}
