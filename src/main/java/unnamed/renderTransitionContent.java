/*
 * Keeps every argument of one AppHelpers.renderTransitionContent call, from the transition and its
 * visibility test to the enter and exit transitions and content, and replays the call on a new
 * composer with bit 0 of changed set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts AppHelpers.renderTransitionContent. */
public class renderTransitionContent implements Function2<Object, Object, Object> {
    private final Transition transition;
    /**
     * A one-argument function, not a boolean, so visibility is decided inside
     * renderTransitionContent.
     */
    private final Function1<Object, Object> visible;
    private final ModifierChain modifier;
    private final EnterTransition enter;
    private final ExitTransition exit;
    /**
     * A two-argument function handed through as is.
     */
    private final Function2<Object, Object, Object> shouldDispose;
    private final SpecEntry content;
    private final int changed;

    public renderTransitionContent(Transition transition, Function1<Object, Object> visible, ModifierChain modifier, EnterTransition enter,
            ExitTransition exit, Function2<Object, Object, Object> shouldDispose, SpecEntry content, int changed) {
        this.transition = transition;
        this.visible = visible;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.shouldDispose = shouldDispose;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Apart from the cast composer and changed | 1, every argument is the stored one.
        AppHelpers.renderTransitionContent(transition, visible, modifier, enter, exit, shouldDispose, content, (ComposerLike) composer, changed | 1);
        return null;
    }
}
