// Stands in for Compose's LocalContext: the key under which the host provides the Context.
package androidx.compose.ui.platform;

public class AndroidCompositionLocals_androidKt {
    private static final Object localContext = new Object();

    public static Object getLocalContext() {
        return localContext;
    }
}
