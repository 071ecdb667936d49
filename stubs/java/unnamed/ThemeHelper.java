// Stands in for Compose's RectangleShape, Modifier.systemBarsPadding and StateFlow.collectAsState.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class ThemeHelper {
    public static final Shape rectangle = new Shape();

    public static ModifierChain systemBarsPadding(ModifierChain modifier) {
        return modifier.then(new ModifierChain.Element("systemBarsPadding"));
    }

    /** Reads flow's value; on first composition subscribes so that each new value asks the composer's host for a pass. */
    public static ViewModelState collectAsState(BridgedStateFlow flow, ComposerLike composer) {
        return composer.remember(() -> {
            flow.collect((value, continuation) -> {
                composer.host.requestPass();
                return kotlin.Unit.INSTANCE;
            }, new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                }
            });
            return flow::getValue;
        });
    }
}
