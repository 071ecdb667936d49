// Stands in for Compose's LocalContext: the key under which the host provides the Context.
package androidx.compose.ui.platform;

public class AndroidCompositionLocals_androidKt {
    /**
     * Gives the Context class as the key, unlike Compose, whose LocalContext is a composition
     * local.
     */
    public static Object getLocalContext() {
        return android.content.Context.class;
    }
}
