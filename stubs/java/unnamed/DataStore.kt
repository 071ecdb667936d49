// Stands in for AndroidX DataStore's DataStoreImpl (mz), its states (uz1 and kinds), Message.Update (u11) and the
// actor's counter (h9). The cache is a state flow; updates go through the actor's channel and its consumer.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext

abstract class uz1

class ny(val b: Any?, val version: Int) : uz1()

class sa2 : uz1()

class bl1(val b: Throwable) : uz1()

class u90(val b: Throwable) : uz1()

class u11(val transform: vd0, val ack: CompletableDeferred<Any?>, lastState: Any?, val context: CoroutineContext)

class h9 {
    val e = AtomicInteger(0)
}

class InMemoryCache {
    val e = yz1(sa2())

    fun i(): Any? = e.value
}

class SimpleActor(val a: ix, val consume: suspend (Any?) -> Unit) {
    val c_2 = rj()
    val d = h9()
}

/** A store whose data comes from [readData] and goes to [writeData]; [c_2] is its scope. */
class mz(val c_2: ix, private val readData: () -> Any?, private val writeData: (Any?) -> Unit = {}) {
    val g = InMemoryCache()
    val k = SimpleActor(c_2) { handleUpdate(it as u11) }

    /** The cached state; reads the data when none is cached or the last read failed. */
    fun readState(): uz1 {
        val current = g.i()
        if (current is ny || current is u90) return current as uz1
        val read = try {
            ny(readData(), 0)
        } catch (e: Exception) {
            bl1(e)
        }
        g.e.value = read
        return read
    }

    private suspend fun handleUpdate(update: u11) {
        update.ack.completeWith(runCatching {
            val state = readState()
            if (state is bl1) throw state.b
            if (state is u90) throw state.b
            state as ny
            val newData = withContext(update.context) { update.transform.call(state.b) }
            if (newData != state.b) {
                writeData(newData)
                g.e.value = ny(newData, state.version + 1)
            }
            newData
        })
    }
}
