// Stands in for the setters of Compose's ComposeUiNode (measure policy, locals, hash, modifier).
package unnamed;

public class NodeSetter {
}
