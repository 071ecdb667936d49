// Stands in for Compose's Arrangement.SpacedAligned (spacedBy with an alignment; no layout here).
package unnamed;

public class PaddingSpec implements Arrangement {
    public PaddingSpec(float space, Object alignment) {
    }
}
