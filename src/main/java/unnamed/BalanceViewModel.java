package unnamed;

import android.content.Context;
import com.bigfatfish.release.data.model.ChatMessage;
import com.bigfatfish.release.data.model.ChatResult;
import com.bigfatfish.release.data.model.ChatSession;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The chat tab's view model: the conversation, the input, the model and the busy flag; each conversation is a stored session. */
public class BalanceViewModel extends ViewModelHolder {
    static final int TIMEOUT_SECONDS = 60;
    static final String CHAT_MODEL = "deepseek-chat", REASONING_MODEL = "deepseek-reasoner";

    /** Entry point 8 never suspends, so nothing resumes this. */
    private static final Continuation<Object> NO_RESUME = new Continuation<>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    final MutableStateHolder messages = StateFactory.mutableStateOf(Collections.<ChatMessage>emptyList());
    final MutableStateHolder input = StateFactory.mutableStateOf("");
    final MutableStateHolder model = StateFactory.mutableStateOf(CHAT_MODEL);
    final MutableStateHolder busy = StateFactory.mutableStateOf(false);
    final MutableStateHolder error = StateFactory.mutableStateOf("");
    private final Context context;
    /**
     * The conversation's key in the session store. newChat gives it a new one.
     */
    private String sessionId = UUID.randomUUID().toString();

    public BalanceViewModel(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    List<ChatMessage> conversation() {
        return (List<ChatMessage>) messages.getValue();
    }

    void switchModel() {
        model.setValue(CHAT_MODEL.equals(model.getValue()) ? REASONING_MODEL : CHAT_MODEL);
    }

    /** Starts a new conversation (a new session); the stored ones stay. */
    void newChat() {
        messages.setValue(Collections.emptyList());
        error.setValue("");
        sessionId = UUID.randomUUID().toString();
    }

    /**
     * Sends the conversation with the typed message on a background thread, with the key the balance tab bound (none
     * is sent as an empty key, which the API refuses). A failure shows its message and puts the text back in the input.
     */
    void send() {
        String text = ((String) input.getValue()).trim();
        // Empty input and a pending reply both do nothing, so replies cannot interleave.
        if (text.isEmpty() || (Boolean) busy.getValue()) {
            return;
        }
        // Kept to restore the conversation if the request fails.
        List<ChatMessage> before = conversation();
        List<ChatMessage> asked = new ArrayList<>(before);
        asked.add(new ChatMessage("user", text, null));
        // Read at send time, so a key bound later applies to the next send.
        String key = BalanceActions.boundKey(context);
        String chosenModel = (String) model.getValue();
        // Captured so the reply is saved under the conversation it answers, even after a newChat.
        String id = sessionId;
        // The user's message shows at once, before the reply arrives.
        messages.setValue(asked);
        input.setValue("");
        error.setValue("");
        busy.setValue(true);
        Thread worker = new Thread(() -> {
            try {
                ChatResult reply = (ChatResult) new ChatSuspendLambda(TIMEOUT_SECONDS, asked, chosenModel, key, null).invoke(null, NO_RESUME);
                List<ChatMessage> answered = new ArrayList<>(asked);
                answered.add(new ChatMessage("assistant", reply.getContent(), reply.getReasoning().isEmpty() ? null : reply.getReasoning()));
                // Saved before it is shown. A store failure lands in the catch just like a request
                // failure.
                save(new ChatSession(id, answered));
                messages.setValue(answered);
            } catch (Exception e) {
                // Drops the unanswered message and puts its text back, ready to edit and resend.
                messages.setValue(before);
                input.setValue(text);
                error.setValue(e.getMessage() != null ? e.getMessage() : e.toString());
            }
            // Clears busy after both paths, which enables send again.
            busy.setValue(false);
        });
        worker.setDaemon(true);
        worker.start();
    }

    /** Puts the session first in the store, in place of its earlier state. */
    private void save(ChatSession session) {
        // Copied because an empty store gives an immutable list.
        List<ChatSession> sessions = new ArrayList<>(LocalStores.sessionStore.loadSessions(context, null));
        // Removing the earlier copy keeps one entry per id, with the most recently answered
        // session first.
        sessions.removeIf(stored -> stored.getId().equals(session.getId()));
        sessions.add(0, session);
        LocalStores.sessionStore.saveSessions(context, sessions, null);
    }
}
