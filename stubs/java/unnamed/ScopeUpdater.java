// Stands in for Compose's RecomposeScopeImpl: updateBlock reruns the group's composable.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ScopeUpdater {
    public Function2<Object, Object, Object> updateBlock;
}
