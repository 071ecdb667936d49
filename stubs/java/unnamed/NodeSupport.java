// Stands in for Compose's ComposeUiNode.Companion instance.
package unnamed;

public class NodeSupport {
    public static final NodeSupport instance = new NodeSupport();
}
