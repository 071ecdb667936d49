/*
 * Draws the chat, keys and sessions screens through ComposerLike calls. Each function opens a
 * restart group under its own key, starts a column, and emits texts, buttons and fields that call
 * straight into its view model. It closes with endGroup(true) and endRestartGroup. When the
 * composer returns a scope, the function stores a block that calls itself again with the same
 * arguments and changed | 1, so that scope can redraw the screen alone.
 */
package unnamed;

import com.bigfatfish.release.data.model.ChatMessage;
import com.bigfatfish.release.data.model.ChatSession;
import com.bigfatfish.release.data.model.SavedApiKey;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The chat tab, and the keys and sessions screens it and the balance tab open. */
public class BalanceScreenHelper {
    /**
     * The chat input's placeholder; its key sits beside the three screens' group keys without
     * repeating any of them.
     */
    static final SpecEntry messagePlaceholder = new SpecEntry(-1094213591, (Function2<Object, Object, Object>) (composer, changed) -> {
        TextLabels.text("输入消息", composer);
        return null;
    }, false);

    /**
     * The model and its switch, new chat, the conversation (each reply under its message, its reasoning text first when
     * it has one), the error, the input, send (disabled while a reply is awaited) and the button that opens the sessions screen.
     */
    public static void chatScreen(BalanceViewModel viewModel, Function0<Object> onAction, ComposerLike composer, int changed) {
        composer.startRestartGroup(-1094213592);
        // busy is read once per draw. While it is true, new chat and send are disabled; switch
        // model stays enabled.
        boolean busy = (Boolean) viewModel.busy.getValue();
        startColumn(composer);
        TextLabels.text("模型：" + viewModel.model.getValue(), composer);
        TextLabels.button(() -> {
            viewModel.switchModel();
            return null;
        }, true, AppHelpers.switchModelButtonContent, composer);
        TextLabels.button(() -> {
            viewModel.newChat();
            return null;
        }, !busy, AppHelpers.newChatButtonContent, composer);
        // Any role other than "user" is drawn as the AI's. A null reasoning is skipped, which is
        // what the chat tab stores when the model gives no reasoning text.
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
        // An empty error draws nothing.
        if (!error.isEmpty()) {
            TextLabels.text(error, composer);
        }
        // Each keystroke writes straight to viewModel.input, the same holder that send reads and
        // clears.
        TextFieldHelper.textField((String) viewModel.input.getValue(), value -> {
            viewModel.input.setValue(value);
            return null;
        }, BoxSizing.fillMaxWidthModifier, false, null, messagePlaceholder, null, null, null, false, 0, 0, null, null, composer, 0, 0,
                8241016);
        TextLabels.button(() -> {
            viewModel.send();
            return null;
        }, !busy, AppHelpers.sendButtonContent, composer);
        // onAction is the caller's; only the sessions button runs it.
        TextLabels.button(onAction, true, AppHelpers.sessionsButtonContent, composer);
        composer.endGroup(true);
        ScopeUpdater scope = composer.endRestartGroup();
        // A null scope means nothing will redraw this later, so no block is stored.
        if (scope != null) {
            scope.updateBlock = (restartComposer, ignored) -> {
                chatScreen(viewModel, onAction, (ComposerLike) restartComposer, changed | 1);
                return null;
            };
        }
    }

    /** The keys screen: each saved key as its name and masked key, the key and name fields, save and the message. */
    public static void keysScreen(ApiKeyViewModel viewModel, ComposerLike composer, int changed) {
        composer.startRestartGroup(-1094213593);
        // collectAsState ties this draw to the view model's flow, so each new ApiKeyUiState
        // redraws the screen.
        ApiKeyUiState state = (ApiKeyUiState) ThemeHelper.collectAsState(viewModel.getUiState(), composer).getValue();
        startColumn(composer);
        for (SavedApiKey key : state.getKeys()) {
            // Only the masked form is shown after the name; a key of eight characters or fewer
            // shows as **** alone.
            TextLabels.text(key.getName() + " " + BalanceActions.maskKey(key.getKey()), composer);
        }
        TextFieldHelper.textField(state.getApiKeyInput(), value -> {
            viewModel.typeKey((String) value);
            return null;
        }, BoxSizing.fillMaxWidthModifier, false, null, AppHelpers.primaryFieldLabel, null, null, null, false, 0, 0, null, null, composer, 0, 0,
                8241016);
        TextFieldHelper.textField(state.getKeyNameInput(), value -> {
            viewModel.typeName((String) value);
            return null;
        }, BoxSizing.fillMaxWidthModifier, false, null, AppHelpers.secondaryFieldLabel, null, null, null, false, 0, 0, null, null, composer, 0, 0,
                8241016);
        TextLabels.button(() -> {
            viewModel.saveKey();
            return null;
        }, "保存", composer);
        if (state.getMessage() != null) {
            TextLabels.text(state.getMessage(), composer);
        }
        composer.endGroup(true);
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (restartComposer, ignored) -> {
                keysScreen(viewModel, (ComposerLike) restartComposer, changed | 1);
                return null;
            };
        }
    }

    /** The sessions screen: each stored session as its first message and its number of messages, with a delete button. */
    @SuppressWarnings("unchecked")
    public static void sessionsScreen(ChatHistoryViewModel viewModel, ComposerLike composer, int changed) {
        composer.startRestartGroup(-1094213594);
        // The sessions are collected as state, so a new value on the view model's flow redraws
        // this list.
        List<ChatSession> sessions = (List<ChatSession>) ThemeHelper.collectAsState(viewModel.getSessions(), composer).getValue();
        startColumn(composer);
        for (ChatSession session : sessions) {
            // Reads each session's first message, so a session must hold at least one. Those the
            // chat tab saves hold the user message and the reply.
            TextLabels.text(session.getMessages().get(0).getContent() + "（" + session.getMessages().size() + " 条消息）", composer);
            // Each button captures its own session, so a tap deletes by that session's id.
            TextLabels.button(() -> {
                viewModel.deleteSession(session.getId());
                return null;
            }, "删除", composer);
        }
        composer.endGroup(true);
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (restartComposer, ignored) -> {
                sessionsScreen(viewModel, (ComposerLike) restartComposer, changed | 1);
                return null;
            };
        }
    }

    /** Starts a column node; the caller ends it with endGroup(true). */
    private static void startColumn(ComposerLike composer) {
        composer.startNode();
        // On first composition the node is created; on a redraw the existing node at this spot is
        // reused.
        if (composer.isInserting()) {
            composer.createNode(ComposeNodeConstants.constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.update(composer, ComposeNodeConstants.setMeasurePolicy, ColumnLayouts.columnPolicy(Layouts.topArrangement, ContextKeys.start,
                composer, 0));
    }
}
