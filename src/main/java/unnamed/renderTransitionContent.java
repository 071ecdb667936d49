package unnamed;

/** Restarts AppHelpers.renderTransitionContent. */
public class renderTransitionContent implements StateTransform {
    private final Transition transition;
    private final VisibilityCheck visible;
    private final ModifierChain modifier;
    private final EnterTransition enter;
    private final ExitTransition exit;
    private final StateTransform shouldDispose;
    private final SpecEntry content;
    private final int changed;

    public renderTransitionContent(Transition transition, VisibilityCheck visible, ModifierChain modifier, EnterTransition enter,
            ExitTransition exit, StateTransform shouldDispose, SpecEntry content, int changed) {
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
    public Object apply(Object composer, Object ignored) {
        AppHelpers.renderTransitionContent(transition, visible, modifier, enter, exit, shouldDispose, content, (ComposerLike) composer, changed | 1);
        return null;
    }
}
