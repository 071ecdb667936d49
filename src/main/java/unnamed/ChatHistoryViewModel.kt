package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The stored chat sessions; deleting one runs on the main thread, which shows the toast. */
class ChatHistoryViewModel(private val context: Context) {
    val sessions = BridgedStateFlow(LocalStores.sessionStore.loadSessions(context, null))

    fun getContext(): Context = context

    fun deleteSession(id: String) {
        // Posting defers the delete even when called on the main thread.
        Handler(Looper.getMainLooper()).post {
            // The completion rethrows a failure rather than dropping it.
            ChatSuspendLambda(this, id, null, 4).invoke(null, Continuation<Any?>(EmptyCoroutineContext) { it.getOrThrow() })
        }
    }
}
