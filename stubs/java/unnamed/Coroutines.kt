// Stands in for kotlinx.coroutines pieces that R8 renamed (withContext, launch, coroutineScope, CompletableDeferred,
// CoroutineScope, channels and their results, a few flow operators, Mutex, DisposableHandle, the cancellable
// continuation). The work is done by kotlinx.coroutines; the bridges below join it to code that passes its
// continuation last.
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** Runs a suspend block for a caller that passes its continuation last: its value, or the suspension marker. */
fun startBridged(cont: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(cont)

/** Calls, from suspend code, a function that takes the continuation last. */
suspend fun awaitBridged(call: (Continuation<Any?>) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { call(it.intercepted()) }

suspend fun vd0.call(value: Any?): Any? = awaitBridged { g(value, it) }

fun oa0.asFlow(): Flow<Any?> = flow {
    val out = this
    awaitBridged { a(object : pa0 { override fun n(value: Any?, cont: Continuation<Any?>) = startBridged(cont) { out.emit(value) } }, it) }
}

interface ix : CoroutineScope {
    fun g(): CoroutineContext = coroutineContext
}

fun CoroutineScope.asIx(): ix = this as? ix ?: object : ix {
    override val coroutineContext = this@asIx.coroutineContext
}

object kh2 {
    fun w0(context: CoroutineContext, block: vd0, cont: Continuation<Any?>): Any? = startBridged(cont) { withContext(context) { block.call(asIx()) } }

    /** launch$default: the file leaves context and start at their defaults (mask 3). */
    fun j0(scope: ix, context: CoroutineContext?, start: Any?, block: vd0, defaults: Int): Job = scope.launch { block.call(asIx()) }
}

object kq0 {
    fun r(block: vd0, cont: Continuation<Any?>): Any? = startBridged(cont) { coroutineScope { block.call(asIx()) } }
}

object en0 {
    fun b(): CompletableDeferred<Any?> = CompletableDeferred()
}

fun CompletableDeferred<Any?>.f0(cont: Continuation<Any?>): Any? = startBridged(cont) { await() }

fun interface g30 {
    fun a()
}

/** An emit into a flow whose collection has already failed. */
class j72(val d: Throwable) : pa0 {
    override fun n(value: Any?, cont: Continuation<Any?>): Any? = throw d
}

interface dm {
    fun c(cause: CancellationException?)
}

class rj : dm {
    val channel = Channel<Any?>(Channel.UNLIMITED)

    /** trySend: an unlimited channel refuses only once closed. */
    fun q(element: Any?): Any? {
        val result = channel.trySend(element)
        return if (result.isSuccess) Unit else nm(result.exceptionOrNull())
    }

    override fun c(cause: CancellationException?) = channel.cancel(cause)
}

open class om

class nm(val a: Throwable?) : om()

class qj(channel: rj) {
    private val iterator = channel.channel.iterator()

    fun b(cont: Continuation<Any?>): Any? = startBridged(cont) { iterator.hasNext() }

    fun c(): Any? = iterator.next()
}

abstract class fm {
    abstract fun g(scope: ix): Any?
}

/** emitAll of a channel; the file always consumes it. */
object mk1 {
    fun w(collector: pa0, channel: Any?, consume: Boolean, cont: Continuation<Any?>): Any? = startBridged(cont) {
        (channel as rj).channel.consumeEach { item -> awaitBridged { collector.n(item, it) } }
    }
}

class jp1(private val block: ry1) : oa0 {
    override fun a(collector: pa0, cont: Continuation<Any?>): Any? = block.g(collector, cont)
}

/** consumeAsFlow; the file always consumes. */
class em(private val channel: rj, consume: Boolean) : oa0 {
    override fun a(collector: pa0, cont: Continuation<Any?>): Any? = collectInto(channel.channel.consumeAsFlow(), collector, cont)
}

class va0(private val upstream: oa0, private val action: SuspendFunction2) : oa0 {
    override fun a(collector: pa0, cont: Continuation<Any?>): Any? = collectInto(
        upstream.asFlow().onCompletion { cause -> awaitBridged { action.c(this, cause, it) } }, collector, cont
    )
}

class xa0(private val upstream: oa0, private val predicate: vd0) : oa0 {
    override fun a(collector: pa0, cont: Continuation<Any?>): Any? =
        collectInto(upstream.asFlow().takeWhile { predicate.call(it) as Boolean }, collector, cont)
}

class h51 {
    val mutex = Mutex()

    fun d(cont: Continuation<Any?>): Any? = startBridged(cont) { mutex.lock() }

    fun f(owner: Any?) = mutex.unlock(owner)
}

/**
 * A cancellable continuation: `s()` gives the outcome or the suspension marker, `f` resumes, `l` cancels (the
 * handler from `w` runs first), and `t()` cancels it when the caller's job is cancelled.
 */
@OptIn(InternalCoroutinesApi::class)
class jl(mode: Int, private val delegate: Continuation<Any?>) {
    private var outcome: Result<Any?>? = null
    private var waiting = false
    private var onCancel: ((Any?) -> Any?)? = null

    fun t() {
        delegate.context[Job]?.invokeOnCompletion(onCancelling = true) { cause -> if (cause != null) l(cause) }
    }

    @Suppress("UNCHECKED_CAST")
    fun w(handler: Any?) {
        onCancel = handler as (Any?) -> Any?
    }

    fun f(value: Any?) = complete(Result.success(value))

    fun l(cause: Throwable?) = complete(Result.failure(cause!!))

    fun s(): Any? {
        val done = synchronized(this) {
            if (outcome == null) waiting = true
            outcome
        } ?: return COROUTINE_SUSPENDED
        return done.getOrThrow()
    }

    private fun complete(result: Result<Any?>) {
        val resumeNow = synchronized(this) {
            if (outcome != null) return
            outcome = result
            waiting
        }
        result.exceptionOrNull()?.let { onCancel?.invoke(it) }
        if (resumeNow) delegate.resumeWith(result)
    }
}
