package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import com.bigfatfish.release.data.model.ChatMessage
import com.bigfatfish.release.data.model.ChatSession
import com.bigfatfish.release.data.model.SavedApiKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Entry points 4 (delete a chat session) and 5 (save an API key), through their view models. */
@RunWith(RobolectricTestRunner::class)
class ChatStoresTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun saveKeyStoresUnderTheTypedNameOrKeyNClearsInputsAndReloads() {
        val model = ApiKeyViewModel(context)
        model.uiState.value = ApiKeyUiState(apiKeyInput = "sk-a", keyNameInput = "  work ")
        model.saveKey()
        model.uiState.value = (model.uiState.value as ApiKeyUiState).copy(apiKeyInput = "sk-b", keyNameInput = " ")
        model.saveKey()
        val saved = listOf(SavedApiKey("work", "sk-a"), SavedApiKey("Key 2", "sk-b"))
        assertEquals(saved, LocalStores.apiKeyStore.loadApiKeys(context, null))
        assertEquals(ApiKeyUiState("", "", saved, "API Key 已保存"), model.uiState.value)
    }

    @Test
    fun failingStoreGivesSaveFailed() {
        val broken = object : ContextWrapper(context) {
            override fun getSharedPreferences(name: String?, mode: Int) = throw IllegalStateException("no storage")
        }
        val model = ApiKeyViewModel(broken)
        model.uiState.value = ApiKeyUiState(apiKeyInput = "sk-a", keyNameInput = "work")
        model.saveKey()
        assertEquals(ApiKeyUiState("sk-a", "work", message = "保存失败"), model.uiState.value)
    }

    @Test
    fun deleteSessionKeepsTheOthersReloadsAndToasts() {
        val kept = ChatSession("2", listOf(ChatMessage("user", "hi")))
        LocalStores.sessionStore.saveSessions(context, listOf(ChatSession("1", emptyList()), kept), null)
        val model = ChatHistoryViewModel(context)
        model.deleteSession("1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(kept), model.sessions.value)
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
    }
}
