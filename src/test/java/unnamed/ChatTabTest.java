package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bigfatfish.release.data.model.ChatSession;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat tab as a person uses it, through the launcher activity and the host, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {
    private ApiServer api;
    private MainActivity activity;
    private ComposeHost host;

    @Before
    public void start() {
        api = new ApiServer();
        System.setProperty("api.base.url", api.getUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = activity.host;
        idle();
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base.url");
        api.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShown(String... texts) {
        for (String text : texts) {
            assertNotNull(text + " in\n" + host.screen(), host.find(text));
        }
    }

    private void openChat(String boundKey) {
        if (boundKey != null) {
            host.type("输入 API Key", boundKey);
            host.click("绑定密钥");
        }
        host.click("AI 聊天");
        idle();
    }

    private void type(String text) {
        host.type("输入消息", text);
        host.click("发送");
        idle();
    }

    private void send(String text) throws InterruptedException {
        type(text);
        awaitReply();
    }

    /** Waits (bounded) until send is enabled again. */
    private void awaitReply() throws InterruptedException {
        for (int i = 0; i < 500 && host.find("[disabled] 发送") != null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(host.find("[disabled] 发送"));
    }

    @Test
    public void messagesGetRepliesAndTheWholeConversationIsSent() throws Exception {
        openChat("sk-one-currency");
        send("你好");
        String reply = "AI：deepseek-chat: reply to \"你好\" (1 messages)";
        assertShown("模型：deepseek-chat", "我：你好", reply);
        assertTrue(host.screen().indexOf("我：你好") < host.screen().indexOf(reply));
        assertNull(host.find("思考："));

        host.click("切换模型");
        idle();
        send("再见");
        assertShown("模型：deepseek-reasoner", "我：你好", reply, "我：再见", "思考：The user asked \"再见\".",
                "AI：deepseek-reasoner: reply to \"再见\" (3 messages)");
        api.getServer().takeRequest();
        assertEquals("""
                {"model":"deepseek-reasoner","messages":[{"role":"user","content":"你好"},\
                {"role":"assistant","content":"deepseek-chat: reply to \\"你好\\" (1 messages)"},{"role":"user","content":"再见"}]}""",
                api.getServer().takeRequest().getBody().readUtf8());

        host.click("打开网页版聊天");
        assertEquals("https://chat.deepseek.com/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void errorsShowInTheChatAndGiveTheTextBack() throws Exception {
        openChat(null);
        send("你好");
        assertShown("密钥无效", "TextField 输入消息 = 你好");
        assertNull(host.find("我：你好"));

        try (MockWebServer failing = new MockWebServer()) {
            failing.enqueue(new MockResponse().setResponseCode(503).setBody("overloaded"));
            failing.start(InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty("api.base.url", failing.url("/").toString());
            send("你好");
            assertShown("HTTP 503: overloaded");
            assertNull(host.find("密钥无效"));
        }

        // A port that takes the connection but never answers, then closes: busy, then no network.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            type("你好");
            assertShown("我：你好", "Button[disabled] 发送", "Button[disabled] 新对话");
        }
        awaitReply();
        assertShown("对话失败：用户未联网");
    }

    @SuppressWarnings("unchecked")
    private static List<ChatSession> sessions(ChatHistoryViewModel history) {
        return (List<ChatSession>) history.getSessions().getValue();
    }

    @Test
    public void eachConversationIsAStoredSessionThatCanBeDeleted() throws Exception {
        openChat("sk-one-currency");
        send("一");
        send("二");
        host.click("新对话");
        idle();
        assertNull(host.find("我：一"));
        send("三");

        ChatHistoryViewModel history = new ChatHistoryViewModel(activity);
        List<ChatSession> stored = sessions(history);
        assertEquals(2, stored.size());
        assertEquals("三", stored.get(0).getTitle());
        assertEquals(2, stored.get(0).getMessages().size());
        assertEquals("一", stored.get(1).getTitle());
        assertEquals(4, stored.get(1).getMessages().size());

        history.deleteSession(stored.get(1).getId());
        idle();
        assertEquals(List.of(stored.get(0)), sessions(history));
    }
}
