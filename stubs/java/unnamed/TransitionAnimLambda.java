// Stands in for Compose animation's graphics-layer block for enter/exit (nothing is drawn here).
package unnamed;

public class TransitionAnimLambda {
    public TransitionAnimLambda(TransitionAnim alpha, Object scale, Transition transition, EnterTransition enter, ExitTransition exit,
            Object transformOrigin) {
    }
}
