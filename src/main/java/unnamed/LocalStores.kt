/*
 * Keeps two JSON lists in the "local_stores" shared preferences, sessions under "sessions" and
 * keys under "api_keys". Both go through one generic load and save pair, and the continuation
 * arguments are never read.
 */
package unnamed

import android.content.Context
import com.bigfatfish.release.data.model.ChatSession
import com.bigfatfish.release.data.model.SavedApiKey
import kotlin.coroutines.Continuation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Chat sessions and saved API keys, kept as JSON in the app's shared preferences. The methods take the
 * continuation last, as the coroutine code calls them, and return their value at once (Java may pass null).
 */
object LocalStores {
    private fun <T> load(context: Context, key: String, serializer: KSerializer<T>): List<T> {
        val text = context.getSharedPreferences("local_stores", Context.MODE_PRIVATE).getString(key, null)
        // A missing entry reads as an empty list; stored text that does not decode makes
        // decodeFromString throw.
        return if (text == null) emptyList() else AppJson.json.decodeFromString(ListSerializer(serializer), text)
    }

    private fun <T> save(context: Context, key: String, serializer: KSerializer<T>, items: List<T>) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after sees the new list.
        context.getSharedPreferences("local_stores", Context.MODE_PRIVATE).edit()
            .putString(key, AppJson.json.encodeToString(ListSerializer(serializer), items)).apply()
    }

    class SessionStore {
        fun loadSessions(context: Context, cont: Continuation<Any?>?): List<ChatSession> = load(context, "sessions", ChatSession.serializer())

        /**
         * Each element is cast to ChatSession, so a list holding anything else throws before
         * anything is written.
         */
        fun saveSessions(context: Context, sessions: List<*>, cont: Continuation<Any?>?) =
            save(context, "sessions", ChatSession.serializer(), sessions.map { it as ChatSession })
    }

    class ApiKeyStore {
        fun loadApiKeys(context: Context, cont: Continuation<Any?>?): List<SavedApiKey> = load(context, "api_keys", SavedApiKey.serializer())

        /**
         * Appends without checking for a matching name or key, so saving the same key twice stores
         * it twice.
         */
        fun saveApiKey(context: Context, apiKey: String, name: String, cont: Continuation<Any?>?) =
            save(context, "api_keys", SavedApiKey.serializer(), loadApiKeys(context, cont) + SavedApiKey(name, apiKey))
    }

    @JvmField val sessionStore = SessionStore()

    @JvmField val apiKeyStore = ApiKeyStore()
}
