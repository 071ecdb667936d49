// Stands in for Compose animation's EnterExitTransitionElement.
package unnamed;

public class EnterExitModifier implements ModifierChain {
    public EnterExitModifier(Transition transition, EnterTransition enter, ExitTransition exit, ContentSlot isEnabled,
            TransitionAnimLambda layerBlock) {
    }
}
