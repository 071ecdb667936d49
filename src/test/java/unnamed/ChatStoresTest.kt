/*
 * Checks that ApiKeyViewModel.saveKey turns a storage failure into a message instead of throwing.
 */
package unnamed

import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Entry point 5 (save an API key) when the store fails. */
@RunWith(RobolectricTestRunner::class)
class ChatStoresTest {
    @Test
    fun failingStoreGivesSaveFailed() {
        val broken = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            // Every preferences lookup throws, so any read or write in saveKey fails.
            override fun getSharedPreferences(name: String?, mode: Int) = throw IllegalStateException("no storage")
        }
        val model = ApiKeyViewModel(broken)
        model.uiState.value = ApiKeyUiState(apiKeyInput = "sk-a", keyNameInput = "work")
        model.saveKey()
        // The typed key and name stay in place; only message becomes the save-failed text.
        assertEquals(ApiKeyUiState("sk-a", "work", message = "保存失败"), model.uiState.value)
    }
}
