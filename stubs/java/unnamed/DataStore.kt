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

class Data(val b: Any?, val version: Int) : DataStoreState()

class UnInitialized : DataStoreState()

class ReadException(val b: Throwable) : DataStoreState()

class Final(val b: Throwable) : DataStoreState()

class Update(val transform: SuspendFunction1, val ack: CompletableDeferred<Any?>, lastState: Any?, val context: CoroutineContext)

class AtomicInt {
    val e = AtomicInteger(0)
}

class InMemoryCache {
    val e = BridgedStateFlow(UnInitialized())

    fun i(): Any? = e.value
}

class SimpleActor(val a: CoroutineScope, val consume: suspend (Any?) -> Unit) {
    val c_2 = BridgedChannel()
    val d = AtomicInt()
}

/** A store whose data comes from [readData] and goes to [writeData]; [c_2] is its scope. */
class DataStoreImpl(val c_2: CoroutineScope, private val readData: () -> Any?, private val writeData: (Any?) -> Unit = {}) {
    val g = InMemoryCache()
    val k = SimpleActor(c_2) { handleUpdate(it as Update) }

    /** The cached state; reads the data when none is cached or the last read failed. */
    fun readState(): DataStoreState {
        val current = g.i()
        if (current is Data || current is Final) return current as DataStoreState
        val read = try {
            Data(readData(), 0)
        } catch (e: Exception) {
            ReadException(e)
        }
        g.e.value = read
        return read
    }

    private suspend fun handleUpdate(update: Update) {
        update.ack.completeWith(runCatching {
            val state = readState()
            if (state is ReadException) throw state.b
            if (state is Final) throw state.b
            state as Data
            val newData = withContext(update.context) { update.transform.call(state.b) }
            if (newData != state.b) {
                writeData(newData)
                g.e.value = Data(newData, state.version + 1)
            }
            newData
        })
    }
}
