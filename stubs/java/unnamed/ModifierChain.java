// Stands in for Compose's Modifier: a chain of plain elements (a name and values); no layout or drawing.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ModifierChain {
    default ModifierChain then(ModifierChain other) {
        return other == ModifierCompanion.instance ? this : this == ModifierCompanion.instance ? other : new Element("then", this, other);
    }

    /** The action of the chain's enabled clickable element, or null. */
    default Function0<Object> onClick() {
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
        public Function0<Object> onClick() {
            if (name.equals("clickable")) {
                return values[0] == Boolean.TRUE ? (Function0<Object>) values[1] : null;
            }
            if (!name.equals("then")) {
                return null;
            }
            Function0<Object> first = ((ModifierChain) values[0]).onClick();
            return first != null ? first : ((ModifierChain) values[1]).onClick();
        }
    }
}
