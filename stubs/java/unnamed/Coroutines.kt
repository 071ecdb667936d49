// Stands in for kotlinx.coroutines pieces that R8 renamed (withContext, launch, coroutineScope, await, channels and
// their results, a few flow operators, Mutex, the cancellable continuation). The work is done by kotlinx.coroutines;
// the bridges below join it to code that passes its continuation last.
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

suspend fun SuspendFunction1.call(value: Any?): Any? = awaitBridged { invoke(value, it) }

fun BridgedFlow.asFlow(): Flow<Any?> = flow {
    val out = this
    awaitBridged { collect(object : BridgedFlowCollector { override fun emit(value: Any?, cont: Continuation<Any?>) = startBridged(cont) { out.emit(value) } }, it) }
}

/**
 * This launch ignores its context and start arguments, unlike kotlinx.coroutines' launch, which
 * applies them.
 */
object Builders {
    fun withContext(context: CoroutineContext, block: SuspendFunction1, cont: Continuation<Any?>): Any? =
        startBridged(cont) { withContext(context) { block.call(this) } }

    /** launch$default: the file leaves context and start at their defaults (mask 3). */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: SuspendFunction1, defaults: Int): Job =
        scope.launch { block.call(this) }
}

object ScopeBuilders {
    fun coroutineScope(block: SuspendFunction1, cont: Continuation<Any?>): Any? =
        startBridged(cont) { coroutineScope { block.call(this) } }
}

fun CompletableDeferred<Any?>.await(cont: Continuation<Any?>): Any? = startBridged(cont) { await() }

/** An emit into a flow whose collection has already failed. */
class ThrowingCollector(val exception: Throwable) : BridgedFlowCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? = throw exception
}

interface BridgedReceiveChannel {
    fun cancel(cause: CancellationException?)
}

class BridgedChannel : BridgedReceiveChannel {
    val channel = Channel<Any?>(Channel.UNLIMITED)

    /** trySend: an unlimited channel refuses only once closed. */
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return if (result.isSuccess) Unit else ChannelClosed(result.exceptionOrNull())
    }

    override fun cancel(cause: CancellationException?) = channel.cancel(cause)
}

open class ChannelFailed

class ChannelClosed(val cause: Throwable?) : ChannelFailed()

class BridgedChannelIterator(channel: BridgedChannel) {
    private val iterator = channel.channel.iterator()

    fun hasNext(cont: Continuation<Any?>): Any? = startBridged(cont) { iterator.hasNext() }

    fun next(): Any? = iterator.next()
}

abstract class BridgedChannelFlow {
    abstract fun produceImpl(scope: CoroutineScope): Any?
}

/** emitAll of a channel; the file always consumes it. */
object FlowChannels {
    fun emitAll(collector: BridgedFlowCollector, channel: Any?, consume: Boolean, cont: Continuation<Any?>): Any? = startBridged(cont) {
        (channel as BridgedChannel).channel.consumeEach { item -> awaitBridged { collector.emit(item, it) } }
    }
}

class SafeFlow(private val block: SnapshotFlowBody) : BridgedFlow {
    override fun collect(collector: BridgedFlowCollector, cont: Continuation<Any?>): Any? = block.invoke(collector, cont)
}

/** consumeAsFlow; the file always consumes. */
class ChannelAsFlow(private val channel: BridgedChannel, consume: Boolean) : BridgedFlow {
    override fun collect(collector: BridgedFlowCollector, cont: Continuation<Any?>): Any? = collectInto(channel.channel.consumeAsFlow(), collector, cont)
}

class OnCompletionFlow(private val upstream: BridgedFlow, private val action: SuspendFunction2) : BridgedFlow {
    override fun collect(collector: BridgedFlowCollector, cont: Continuation<Any?>): Any? = collectInto(
        upstream.asFlow().onCompletion { cause -> awaitBridged { action.invoke(this, cause, it) } }, collector, cont
    )
}

class TakeWhileFlow(private val upstream: BridgedFlow, private val predicate: SuspendFunction1) : BridgedFlow {
    override fun collect(collector: BridgedFlowCollector, cont: Continuation<Any?>): Any? =
        collectInto(upstream.asFlow().takeWhile { predicate.call(it) as Boolean }, collector, cont)
}

class BridgedMutex {
    val mutex = Mutex()

    /**
     * Locks with no owner, unlike the library's lock(owner), which records one.
     */
    fun lock(cont: Continuation<Any?>): Any? = startBridged(cont) { mutex.lock() }

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/**
 * A cancellable continuation: `s()` gives the outcome or the suspension marker, `f` resumes, `l` cancels (the
 * handler from `w` runs first), and `t()` cancels it when the caller's job is cancelled.
 */
@OptIn(InternalCoroutinesApi::class)
class CancellableContinuationImpl(mode: Int, private val delegate: Continuation<Any?>) {
    private var outcome: Result<Any?>? = null
    private var waiting = false
    private var onCancel: ((Any?) -> Any?)? = null

    fun initCancellability() {
        delegate.context[Job]?.invokeOnCompletion(onCancelling = true) { cause -> if (cause != null) cancel(cause) }
    }

    /**
     * A second handler replaces the first here, unlike the library, which throws
     * IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    fun invokeOnCancellation(handler: Any?) {
        onCancel = handler as (Any?) -> Any?
    }

    fun resume(value: Any?) = complete(Result.success(value))

    /**
     * A null cause throws here, unlike the library's cancel(null), which cancels with a
     * CancellationException.
     */
    fun cancel(cause: Throwable?) = complete(Result.failure(cause!!))

    fun getResult(): Any? {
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
