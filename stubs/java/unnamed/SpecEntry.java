// Stands in for Compose's ComposableLambdaImpl: a composable block under a group key (render: with a receiver).
package unnamed;

public class SpecEntry implements StateTransform {
    private final int key;
    Object block;

    public SpecEntry(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    public Object render(Object receiver, ComposerLike composer, int changed) {
        composer.startReplaceableGroup(key);
        Object result = ((ContentRenderer) block).invoke(receiver, composer, changed);
        composer.endGroup(false);
        return result;
    }

    @Override
    public Object apply(Object composer, Object changed) {
        ((ComposerLike) composer).startReplaceableGroup(key);
        Object result = ((StateTransform) block).apply(composer, changed);
        ((ComposerLike) composer).endGroup(false);
        return result;
    }
}
