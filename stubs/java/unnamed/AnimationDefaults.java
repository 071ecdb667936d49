// Stands in for animation-core's default spring spec.
package unnamed;

public class AnimationDefaults {
    public static final AnimationSpec defaultSpec = new AnimationSpec();
}
