// Stands in for the graphicsLayer block { clip = clip && isEnabled() }: returns that clip flag.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ClipBlock implements Function1<Object, Object> {
    private final Function0<Object> isEnabled;
    private final boolean clip;

    public ClipBlock(Function0<Object> isEnabled, boolean clip) {
        this.isEnabled = isEnabled;
        this.clip = clip;
    }

    @Override
    public Object invoke(Object layerScope) {
        return clip && (Boolean) isEnabled.invoke();
    }
}
