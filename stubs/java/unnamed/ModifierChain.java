// Stands in for Compose's Modifier: a chain of plain elements (a name and values); no layout or drawing.
package unnamed;

public interface ModifierChain {
    default ModifierChain then(ModifierChain other) {
        return other == ModifierCompanion.instance ? this : this == ModifierCompanion.instance ? other : new Element("then", this, other);
    }

    /** The action of the chain's enabled clickable element, or null. */
    default ContentSlot onClick() {
        return null;
    }

    final class Element implements ModifierChain {
        public final String name;
        public final Object[] values;

        public Element(String name, Object... values) {
            this.name = name;
            this.values = values;
        }

        @Override
        public ContentSlot onClick() {
            if (name.equals("clickable")) {
                return values[0] == Boolean.TRUE ? (ContentSlot) values[1] : null;
            }
            if (!name.equals("then")) {
                return null;
            }
            ContentSlot first = ((ModifierChain) values[0]).onClick();
            return first != null ? first : ((ModifierChain) values[1]).onClick();
        }
    }
}
