// Stands in for animation-core's TwoWayConverter.
package unnamed;

public class AnimationTypes {
}
