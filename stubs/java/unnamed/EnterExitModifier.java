// Stands in for Compose animation's EnterExitTransitionElement.
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Keeps no argument, unlike Compose.
 */
public class EnterExitModifier implements ModifierChain {
    public EnterExitModifier(Transition transition, EnterTransition enter, ExitTransition exit, Function0<Object> isEnabled,
            TransitionAnimLambda layerBlock) {
    }
}
