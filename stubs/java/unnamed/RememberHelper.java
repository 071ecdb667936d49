// Stands in for material3's ShapeKeyTokens.value.
package unnamed;

public class RememberHelper {
    public static SharedState shapeFor(ShapeRole role, ComposerLike composer) {
        return new SharedState();
    }
}
