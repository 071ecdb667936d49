/*
 * Draws one fixed button label chosen by index; the receiver and changed arguments go unused.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** Button labels: 25-27 the chat tab's send, new chat and model switch; 28 unbind; 29 bind. */
public class IntSpecFactory implements Function3<Object, Object, Object, Object> {
    private final int index;

    public IntSpecFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        TextLabels.text(switch (index) {
            case 25 -> "发送";
            case 26 -> "新对话";
            case 27 -> "切换模型";
            case 28 -> "解除绑定";
            case 29 -> "绑定密钥";
            // An index outside 25 to 29 fails when the label is drawn, not when the factory is
            // built.
            default -> throw new IllegalArgumentException("index " + index);
        }, composer);
        return null;
    }
}
