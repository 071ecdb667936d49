// Stands in for animation-core's Float converter and Transition.createDeferredAnimation.
package unnamed;

public class TransitionFactory {
    public static final AnimationTypes floatConverter = new AnimationTypes();

    public static TransitionAnim createDeferredAnimation(Transition transition, AnimationSpec converter, String label, ComposerLike composer,
            int changed, int defaults) {
        // New object per call; Compose remembers one per transition.
        return new TransitionAnim();
    }
}
