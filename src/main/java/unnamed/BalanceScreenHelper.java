package unnamed;

import com.bigfatfish.release.data.model.ChatMessage;

/** The chat tab. */
public class BalanceScreenHelper {
    static final SpecEntry messagePlaceholder = new SpecEntry(-1094213591, (StateTransform) (composer, changed) -> {
        TextLabels.text("输入消息", composer);
        return null;
    }, false);

    /**
     * The model and its switch, new chat, the conversation (each reply under its message, its reasoning text first when
     * it has one), the error, the input, send (disabled while a reply is awaited) and the link to the web chat.
     */
    public static void chatScreen(BalanceViewModel viewModel, ContentSlot onAction, ComposerLike composer, int changed) {
        composer.startRestartGroup(-1094213592);
        boolean busy = (Boolean) viewModel.busy.getValue();
        composer.startNode();
        if (composer.isInserting()) {
            composer.createNode(ComposeNodeConstants.constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.update(composer, ComposeNodeConstants.setMeasurePolicy, LayoutPolicies.columnPolicy(Layouts.topArrangement, ContextKeys.start,
                composer, 0));
        TextLabels.text("模型：" + viewModel.model.getValue(), composer);
        TextLabels.button(() -> {
            viewModel.switchModel();
            return null;
        }, true, AppHelpers.intSpecContent27, composer);
        TextLabels.button(() -> {
            viewModel.newChat();
            return null;
        }, !busy, AppHelpers.intSpecContent26, composer);
        for (ChatMessage message : viewModel.conversation()) {
            if (message.getRole().equals("user")) {
                TextLabels.text("我：" + message.getContent(), composer);
            } else {
                if (message.getReasoning_content() != null) {
                    TextLabels.text("思考：" + message.getReasoning_content(), composer);
                }
                TextLabels.text("AI：" + message.getContent(), composer);
            }
        }
        String error = (String) viewModel.error.getValue();
        if (!error.isEmpty()) {
            TextLabels.text(error, composer);
        }
        TextFieldHelper.textField((String) viewModel.input.getValue(), value -> {
            viewModel.input.setValue(value);
            return null;
        }, BoxSizing.fillMaxWidthModifier, false, null, messagePlaceholder, null, null, null, false, 0, 0, null, null, composer, 0, 0,
                8241016);
        TextLabels.button(() -> {
            viewModel.send();
            return null;
        }, !busy, AppHelpers.intSpecContent25, composer);
        TextLabels.button(onAction, true, AppHelpers.ordinalSpecContent6, composer);
        composer.endGroup(true);
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (restartComposer, ignored) -> {
                chatScreen(viewModel, onAction, (ComposerLike) restartComposer, changed | 1);
                return null;
            };
        }
    }
}
