package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Dialog titles and texts (13-17, 20) and the field placeholders (18, 19); 2 is the top alignment of a spaced
 * arrangement: (size, layoutDirection) -> offset 0.
 */
public class ByteSpecFactory implements Function2<Object, Object, Object> {
    private final int index;

    /** The byte is a merged-lambda tag; it is always 0. */
    public ByteSpecFactory(int index, byte tag) {
        // The tag is not used.
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // 2 returns an offset instead of composing text.
        if (index == 2) {
            return 0;
        }
        // Any other index throws, so each new text needs its own case.
        TextLabels.text(switch (index) {
            case 13 -> "快速连点五下图标可再次切换。";
            case 14 -> "打卡成功";
            case 15 -> "今天首次查询成功，已自动打卡。";
            case 16 -> "应用简介";
            case 17 -> "看余额、每日打卡、和 AI 对话的小工具。";
            case 18 -> "输入 API Key";
            case 19 -> "密钥名称（可选）";
            case 20 -> "图标已切换";
            default -> throw new IllegalArgumentException("index " + index);
        }, composer);
        return null;
    }
}
