package unnamed;

import kotlin.jvm.functions.Function3;

/** Button labels: 0-2 and 4 the link buttons, 3 the wide button, 5 copy the error, 6 the chat tab's sessions button. */
public class OrdinalSpecFactory implements Function3<Object, Object, Object, Object> {
    private final int index;

    public OrdinalSpecFactory(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // The index is checked only when the label is drawn. A value outside 0 to 6 throws then,
        // not at construction.
        TextLabels.text(switch (index) {
            case 0 -> "管理密钥";
            case 1 -> "去充值";
            case 2 -> "用量明细";
            case 3 -> "关于本应用";
            case 4 -> "参加拼团";
            case 5 -> "复制";
            case 6 -> "历史对话";
            default -> throw new IllegalArgumentException("index " + index);
        }, composer);
        return null;
    }
}
