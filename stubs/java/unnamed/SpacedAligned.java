// Stands in for Compose's Arrangement.SpacedAligned (spacedBy with an alignment; no layout here).
package unnamed;

public class SpacedAligned implements Arrangement {
    public SpacedAligned(float space, Object alignment) {
    }
}
