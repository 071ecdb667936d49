// Stands in for material3's ShapeKeyTokens.value.
package unnamed;

public class ShapeTokens {
    public static Shape shapeFor(ShapeRole role, ComposerLike composer) {
        return new Shape();
    }
}
