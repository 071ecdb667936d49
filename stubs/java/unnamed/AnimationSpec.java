// Stands in for animation-core's AnimationSpec and vector converters.
package unnamed;

public class AnimationSpec {
}
