// Stands in for AndroidX DataStore's DataStoreImpl, its states (DataStoreState and kinds), Message.Update and the
// actor's counter (AtomicInt). The cache is a state flow; updates go through the actor's channel and its consumer.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext

abstract class DataStoreState

class Data(val value: Any?, val version: Int) : DataStoreState()

class UnInitialized : DataStoreState()

class ReadException(val readException: Throwable) : DataStoreState()

class Final(val finalException: Throwable) : DataStoreState()

/**
 * lastState is dropped here, unlike the library's Message.Update, which keeps it.
 */
class Update(val transform: SuspendFunction1, val ack: CompletableDeferred<Any?>, lastState: Any?, val context: CoroutineContext)

class AtomicInt {
    val delegate = AtomicInteger(0)
}

class InMemoryCache {
    val cachedValue = BridgedStateFlow(UnInitialized())

    fun currentState(): Any? = cachedValue.value
}

class SimpleActor(val scope: CoroutineScope, val consume: suspend (Any?) -> Unit) {
    val messageQueue = BridgedChannel()
    val remainingMessages = AtomicInt()
}

/** A store whose data comes from [readData] and goes to [writeData]. */
class DataStoreImpl(val scope: CoroutineScope, private val readData: () -> Any?, private val writeData: (Any?) -> Unit = {}) {
    val inMemoryCache = InMemoryCache()
    val writeActor = SimpleActor(scope) { handleUpdate(it as Update) }

    /** The cached state; reads the data when none is cached or the last read failed. */
    fun readState(): DataStoreState {
        val current = inMemoryCache.currentState()
        if (current is Data || current is Final) return current as DataStoreState
        val read = try {
            Data(readData(), 0)
        } catch (e: Exception) {
            ReadException(e)
        }
        inMemoryCache.cachedValue.value = read
        return read
    }

    private suspend fun handleUpdate(update: Update) {
        update.ack.completeWith(runCatching {
            val state = readState()
            if (state is ReadException) throw state.readException
            if (state is Final) throw state.finalException
            state as Data
            val newData = withContext(update.context) { update.transform.call(state.value) }
            if (newData != state.value) {
                writeData(newData)
                inMemoryCache.cachedValue.value = Data(newData, state.version + 1)
            }
            newData
        })
    }
}
