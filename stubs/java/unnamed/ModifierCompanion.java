// Stands in for Compose's Modifier.Companion: the empty modifier.
package unnamed;

public class ModifierCompanion implements ModifierChain {
    public static final ModifierCompanion instance = new ModifierCompanion();
}
