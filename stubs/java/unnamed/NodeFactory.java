// Stands in for the Function0 classes Compose passes as node constructor and as the always-true isEnabled.
package unnamed;

import kotlin.jvm.functions.Function0;

public class NodeFactory implements Function0<Object> {
    public static final NodeFactory noOp = new NodeFactory(false);
    private final boolean node;

    NodeFactory(boolean node) {
        this.node = node;
    }

    @Override
    public Object invoke() {
        return node ? new Node("Box") : Boolean.TRUE;
    }
}
