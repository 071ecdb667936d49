/*
 * Calls ChatSuspendLambda directly with a continuation that does nothing, and compares invoke's
 * return value with a ChatResult. The tests therefore rely on the call finishing without
 * suspending. The test server records the request, so the tests also check method, path, bearer
 * header and JSON body. Refused keys, server errors and a closed port each surface as a thrown
 * exception message.
 */
package unnamed

import com.bigfatfish.release.data.model.ChatMessage
import com.bigfatfish.release.data.model.ChatResult
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Entry point 8: one chat-completion call, against the API stand-in. */
class ChatCallTest {
    private fun chat(model: String, key: String, messages: List<ChatMessage>): Any? =
        ChatSuspendLambda(30, messages, model, key, null).invoke(null, Continuation<Any?>(EmptyCoroutineContext) {})

    /**
     * Returns the message of whatever exception the call throws, failing the test if none is
     * thrown.
     */
    private fun failure(model: String, key: String) =
        assertThrows(Exception::class.java) { chat(model, key, listOf(ChatMessage("user", "hi"))) }.message

    @After
    fun forgetServer() {
        System.clearProperty("api.base.url")
    }

    @Test
    fun replyAndReasoningComeBackAndOnlyRoleAndContentAreSent() = ApiServer().use { api ->
        System.setProperty("api.base.url", api.url)
        // The assistant entry carries reasoning text, which must not be sent back.
        val history = listOf(ChatMessage("user", "hi"), ChatMessage("assistant", "hello", "thought"), ChatMessage("user", "2+2?"))
        assertEquals(
            ChatResult("deepseek-reasoner: reply to \"2+2?\" (3 messages)", "The user asked \"2+2?\"."),
            chat("deepseek-reasoner", "sk-one-currency", history),
        )
        val sent = api.server.takeRequest()
        assertEquals("POST /chat/completions Bearer sk-one-currency", "${sent.method} ${sent.path} ${sent.getHeader("Authorization")}")
        // Each message goes out with only role and content; the assistant's reasoning is dropped.
        assertEquals(
            """{"model":"deepseek-reasoner","messages":[{"role":"user","content":"hi"},""" +
                """{"role":"assistant","content":"hello"},{"role":"user","content":"2+2?"}]}""",
            sent.body.readUtf8(),
        )
        // With a single message and the chat model, reasoning comes back as an empty string.
        assertEquals(ChatResult("deepseek-chat: reply to \"hi\" (1 messages)", ""), chat("deepseek-chat", "sk-one-currency", history.take(1)))
    }

    @Test
    fun refusedKeyServerErrorAndNoNetworkEndInTheirMessages() {
        ApiServer().use { api ->
            System.setProperty("api.base.url", api.url)
            assertEquals("密钥无效", failure("deepseek-chat", "sk-unknown"))
            // A server error keeps its status code and the raw response body in the message.
            assertEquals("""HTTP 500: {"error":{"message":"unknown model deepseek-none"}}""", failure("deepseek-none", "sk-one-currency"))
        }
        // The port is bound and closed at once, so nothing listens there and the connection is
        // refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty("api.base.url", "http://127.0.0.1:$closedPort/")
        assertEquals("对话失败：用户未联网", failure("deepseek-chat", "sk-one-currency"))
    }
}
