// Stands in for OkHttp's internal format() and isSensitiveHeader(); hands on to okhttp3.internal.Util.
package unnamed;

import okhttp3.internal.Util;

public class FormatHelper {
    public static String format(String format, Object... args) {
        return Util.format(format, args);
    }

    public static boolean isSensitive(String name) {
        return Util.isSensitiveHeader(name);
    }
}
