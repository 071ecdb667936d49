// A node of the Compose stand-in's tree: one line of the screen (kind, label, value) with its click or change callback.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class Node {
    public String kind;
    public String text, value;
    public boolean enabled = true;
    public Function0<Object> onClick;
    public Function1<Object, Object> onChange;
    public ModifierChain modifier = ModifierCompanion.instance;
    public final List<Node> children = new ArrayList<>();

    public Node(String kind) {
        this.kind = kind;
    }

    public String line() {
        return kind + (enabled ? "" : "[disabled]") + (text == null ? "" : " " + text) + (value == null ? "" : " = " + value);
    }

    /** The node's own click, else its modifier's clickable. */
    public Function0<Object> click() {
        return onClick != null ? onClick : modifier.onClick();
    }

    void print(StringBuilder out, String indent) {
        for (Node child : children) {
            out.append(indent).append(child.line()).append('\n');
            child.print(out, indent + "  ");
        }
    }

    /** The first node below (depth first) of the given kind (any when null) whose line contains text. */
    Node find(String text, String kind) {
        for (Node child : children) {
            if ((kind == null || kind.equals(child.kind)) && child.line().contains(text)) {
                return child;
            }
            Node found = child.find(text, kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    String texts() {
        StringJoiner joined = new StringJoiner(" ");
        for (Node child : children) {
            if (child.text != null) {
                joined.add(child.text);
            }
            if (!child.children.isEmpty()) {
                joined.add(child.texts());
            }
        }
        return joined.toString();
    }
}
