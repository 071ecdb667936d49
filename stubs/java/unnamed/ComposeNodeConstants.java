// Stands in for Compose's ComposeUiNode.Companion: the node constructor and setters.
package unnamed;

public class ComposeNodeConstants {
    public static final NodeFactory constructor = new NodeFactory(true);
    public static final NodeSetter setMeasurePolicy = new NodeSetter(), setLocalMap = new NodeSetter(), setCompositeKeyHash = new NodeSetter(),
            setModifier = new NodeSetter();
    public static final NodeHook hashHook = new NodeHook();
}
