// Stands in for Compose's ComposableLambdaImpl: a composable block under a group key (render: with a receiver).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class SpecEntry implements Function2<Object, Object, Object> {
    private final int key;
    Object block;

    public SpecEntry(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    public Object render(Object receiver, ComposerLike composer, int changed) {
        // Opens a replaceable group, so no restart scope is recorded, unlike Compose's
        // ComposableLambdaImpl, which opens a restart group.
        composer.startReplaceableGroup(key);
        Object result = ((Function3<Object, Object, Object, Object>) block).invoke(receiver, composer, changed);
        composer.endGroup(false);
        return result;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((ComposerLike) composer).startReplaceableGroup(key);
        Object result = ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        ((ComposerLike) composer).endGroup(false);
        return result;
    }
}
