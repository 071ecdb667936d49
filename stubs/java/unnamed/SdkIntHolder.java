// Stands in for Kotlin's platform SDK probe: Build.VERSION.SDK_INT on Android, null elsewhere.
package unnamed;

public class SdkIntHolder {
    public static final Integer sdkInt = probe();

    private static Integer probe() {
        try {
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable notAndroid) {
            return null;
        }
    }
}
