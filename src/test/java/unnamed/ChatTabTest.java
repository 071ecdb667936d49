/*
 * Drives the chat tab through the host after binding a key the test server accepts. type sends a
 * message without waiting, while send also waits until the send button is enabled again. The tests
 * cover reply order, model switching, stored sessions, deletion on the sessions screen, and how a
 * failed call is shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bigfatfish.release.data.model.ChatSession;
import java.net.ServerSocket;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The chat tab as a person uses it, through the launcher activity and the host, against the API stand-in. */
public class ChatTabTest extends AppScreen {
    private void type(String text) {
        host.type("输入消息", text);
        host.click("发送");
        // Returns while the reply may still be pending.
        idle();
    }

    /** Binds a key the API stand-in knows and switches to the chat tab. */
    private void openChatWithKey() {
        host.type("输入 API Key", "sk-one-currency");
        host.click("绑定密钥");
        host.click("AI 聊天");
        idle();
    }

    private void send(String text) throws InterruptedException {
        type(text);
        // The send button is disabled for the whole call, so its return marks the call's end.
        awaitGone("[disabled] 发送");
    }

    @Test
    public void repliesShowUnderTheirMessagesAndEachConversationIsStored() throws Exception {
        openChatWithKey();
        send("你好");
        String reply = "AI：deepseek-chat: reply to \"你好\" (1 messages)";
        assertShown("模型：deepseek-chat", "我：你好", reply);
        assertTrue(host.screen().indexOf("我：你好") < host.screen().indexOf(reply));
        // The chat model returns no reasoning, so no reasoning line is shown.
        assertNull(host.find("思考："));

        host.click("切换模型");
        idle();
        send("再见");
        // The reasoner call carries three messages: the earlier user message and reply, plus the
        // new one.
        assertShown("模型：deepseek-reasoner", reply, "思考：The user asked \"再见\".", "AI：deepseek-reasoner: reply to \"再见\" (3 messages)");

        host.click("新对话");
        idle();
        assertNull(host.find("我：你好"));
        send("三");
        // The newest session comes first: the "三" session holds 2 messages (question and reply),
        // and the earlier one holds 4.
        List<ChatSession> stored = LocalStores.sessionStore.loadSessions(activity, null);
        assertEquals(2, stored.size());
        assertEquals("三", stored.get(0).getMessages().get(0).getContent());
        assertEquals(2, stored.get(0).getMessages().size());
        assertEquals(4, stored.get(1).getMessages().size());
    }

    @Test
    public void sessionsScreenDeletesOneAndTheOtherStays() throws Exception {
        openChatWithKey();
        send("你好");
        host.click("新对话");
        idle();
        send("三");
        host.click("历史对话");
        // Keeps the main screen's host for use after the sessions screen.
        ComposeHost main = host;
        host = open(ChatHistoryActivity.class).host;
        assertShown("三（2 条消息）", "你好（2 条消息）");
        host.click("删除");
        idle();
        assertNull(host.find("三（"));
        assertShown("你好（2 条消息）");
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());

        // Back on the main screen, its states redraw it again.
        activity.onResume();
        main.click("新对话");
        idle();
        assertNull(main.find("我：三"));
    }

    @Test
    public void aFailedCallShowsItsMessageAndGivesTheTextBack() throws Exception {
        host.click("AI 聊天");
        idle();
        try (ServerSocket silent = silentServer()) {
            type("你好");
            // During the hanging call, the message is shown and both buttons are disabled.
            assertShown("我：你好", "Button[disabled] 发送", "Button[disabled] 新对话");
        }
        awaitGone("[disabled] 发送");
        // After the failure, the message leaves the list and its text returns to the input field.
        assertShown("对话失败：用户未联网", "TextField 输入消息 = 你好");
        assertNull(host.find("我：你好"));
    }
}
