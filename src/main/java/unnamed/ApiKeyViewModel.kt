/*
 * Holds the keys screen's state as one BridgedStateFlow of immutable ApiKeyUiState values. Each
 * typing, message and reload replaces that value through a compare-and-set loop, and keysScreen
 * draws from it.
 */
package unnamed

import android.content.Context
import com.bigfatfish.release.data.model.SavedApiKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

data class ApiKeyUiState(
    val apiKeyInput: String = "",
    val keyNameInput: String = "",
    val keys: List<SavedApiKey> = emptyList(),
    val message: String? = null,
)

/** The saved API keys and the two inputs for a new one. */
class ApiKeyViewModel(private val context: Context) {
    val uiState = BridgedStateFlow(ApiKeyUiState())

    fun getContext(): Context = context

    fun showMessage(message: String) = update { it.copy(message = message) }

    fun typeKey(value: String) = update { it.copy(apiKeyInput = value) }

    fun typeName(value: String) = update { it.copy(keyNameInput = value) }

    /** Reloads the stored keys into the state. */
    fun refreshKeys(cont: Continuation<Any?>?) {
        val keys = LocalStores.apiKeyStore.loadApiKeys(context, cont)
        update { it.copy(keys = keys) }
    }

    fun saveKey() {
        val state = uiState.value as ApiKeyUiState
        ChatSuspendLambda(state, this, state.apiKeyInput, null, 5).invoke(null, Continuation<Any?>(EmptyCoroutineContext) { it.getOrThrow() })
    }

    /**
     * If another update replaces the value between the read and compareAndSet, the set fails and
     * change runs again on the newer value. Because change may run more than once, it should only
     * build a copy.
     */
    private fun update(change: (ApiKeyUiState) -> ApiKeyUiState) {
        do {
            val current = uiState.value
        } while (!uiState.compareAndSet(current, change(current as ApiKeyUiState)))
    }
}
