// Stands in for Compose's Arrangement.SpacedAligned (spacedBy with an alignment).
package unnamed;

public class PaddingSpec implements Arrangement {
    public final float space;
    public final Object alignment;

    public PaddingSpec(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
