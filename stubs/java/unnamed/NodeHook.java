// Stands in for Compose's ComposeUiNode.ApplyOnDeactivatedNodeAssertion.
package unnamed;

public class NodeHook {
}
