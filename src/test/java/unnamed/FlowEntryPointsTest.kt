/*
 * Drives flow- and state-related suspend entry points through callEntry and checks what each one
 * feeds to its collector, state holder or caller. Some tests await a call directly. Others launch
 * or async it, change its inputs, poll with awaitUntil, and then cancel it, end it or release it.
 * One test changes global snapshot state (Snapshot.applyObservers, GlobalSnapshotManager.sent) and
 * removes its observer in finally so later tests don't see it.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowEntryPointsTest {
    @Test
    fun snapshotFlowsFeedTheirCollectors() = runBlocking {
        val source = BridgedStateFlow("a")
        val produced = ProduceStateScope(null)
        val noState = object : State {
            override val value: Any? = null
        }
        val seen = mutableListOf<Pair<Any?, CoroutineScope>>()
        val jobs = listOf(
            launch { callEntry(ChatSuspendLambda(l82(source), noState, null, 1), produced) },
            launch { callEntry(ChatSuspendLambda(vz1(source), kc { value, scope -> seen += value to scope }, null, 21), this) },
        )
        // Both launched calls keep running; the poll waits until the first value "a" has reached
        // the ProduceStateScope and the callback has fired once.
        awaitUntil { produced.value == "a" && seen.size == 1 }
        // The changed source value must reach both consumers without restarting either call.
        source.value = "b"
        awaitUntil { produced.value == "b" && seen.size == 2 }
        assertEquals(listOf("a", "b"), seen.map { it.first })
        // runBlocking waits for its children, so cancelling the still-running calls lets the test
        // return.
        jobs.forEach { it.cancel() }
    }

    @Test
    fun channelFlowEmitsTheProducedChannel() = runBlocking {
        // The producer sends 1, 2 and 3 from a coroutine in the given scope and then closes the
        // channel. The close is what lets the awaited collecting call return with all three items.
        val producer = object : BridgedChannelFlow() {
            override fun produceImpl(scope: CoroutineScope) = BridgedChannel().also { out ->
                scope.launch {
                    for (i in 1..3) out.channel.send(i)
                    out.channel.close()
                }
            }
        }
        val got = mutableListOf<Any?>()
        callEntry(ChatSuspendLambda(collectorInto(got), producer, null, 3), this)
        assertEquals(listOf<Any?>(1, 2, 3), got)
    }

    @Test
    fun dataStoreEmitsItsFirstReadThenUpdatesUntilFinal() = runBlocking {
        val written = mutableListOf<Any?>()
        // Every read yields 1 and every write is appended to written.
        val store = DataStoreImpl(this, { 1 }, { written += it })
        val got = mutableListOf<Any?>()
        // The reader collects the store's values into got and keeps running until the store
        // reaches a Final state.
        val reader = launch { callEntry(ChatSuspendLambda(store, null, 6), collectorInto(got)) }
        awaitUntil { got == listOf<Any?>(1) }
        val increment = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as Int) + 1
        }
        // The update applies the transform to the current value (1 + 1 = 2), returns the new value
        // and writes it exactly once.
        assertEquals(2, callEntry(ChatSuspendLambda(store, increment, null, 7), this))
        assertEquals(listOf<Any?>(2), written)
        awaitUntil { got == listOf<Any?>(1, 2) }
        // Setting a Final cached value ends the reader's collection, so join returns.
        store.inMemoryCache.cachedValue.value = Final(CancellationException("closed"))
        reader.join()
        // Once the update is done, the write actor has no queued messages left.
        assertEquals(0, store.writeActor.remainingMessages.delegate.get())
    }

    @Test
    fun dataStoreRethrowsAFailedReadAndRefusesUpdatesOnAClosedQueue() = runBlocking {
        // A read that throws reaches the collecting caller as the same IOException.
        val failing = DataStoreImpl(this, { throw IOException("disk") })
        val error = runCatching { callEntry(ChatSuspendLambda(failing, null, 6), collectorInto(mutableListOf())) }
        assertEquals("disk", (error.exceptionOrNull() as IOException).message)
        val store = DataStoreImpl(this, { 1 })
        // Closing the actor's queue makes the next update fail with ClosedSendChannelException
        // when it sends.
        store.writeActor.messageQueue.channel.close()
        val identity = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? = p1
        }
        val closed = runCatching { callEntry(ChatSuspendLambda(store, identity, null, 7), this) }
        assertTrue(closed.exceptionOrNull() is ClosedSendChannelException)
    }

    @Test
    fun collectsUnderTheGivenContextOnlyWhenItIsNotEmpty() = runBlocking {
        var seen: Any? = null
        // The upstream records the CoroutineName its collect runs under and emits 7 once.
        val upstream = object : BridgedFlow {
            override fun collect(collector: BridgedFlowCollector, cont: Continuation<Any?>): Any? {
                seen = cont.context[CoroutineName]
                return collector.emit(7, cont)
            }
        }
        val viaContext = ProduceStateScope(null)
        // With a non-empty context, collection runs under that context and the value goes to the
        // ProduceStateScope given at construction.
        callEntry(ChatSuspendLambda(CoroutineName("io"), upstream, viaContext, null, 13), null)
        assertEquals(CoroutineName("io"), seen)
        assertEquals(7, viaContext.value)
        val direct = ProduceStateScope(null)
        // With EmptyCoroutineContext no name is present, and the value goes to the scope passed as
        // the invoke argument instead.
        callEntry(ChatSuspendLambda(EmptyCoroutineContext, upstream, null, 22), direct)
        assertNull(seen)
        assertEquals(7, direct.value)
    }

    @Test
    fun applyLoopSendsPendingChangesThenClosesItsChannelOrCancelsItWhenAnItemFails() = runBlocking {
        val applied = mutableListOf<Set<Any?>>()
        val observer: (Set<Any?>) -> Unit = { applied += it }
        // The observer joins a global list, so it is removed in finally to keep a failure here
        // from leaking it into other tests.
        Snapshot.applyObservers += observer
        try {
            // One pending modification plus a raised sent flag is the state the loop is expected
            // to flush.
            Snapshot.currentGlobalSnapshot.value!!.modified += "x"
            GlobalSnapshotManager.sent.set(true)
            val channel = BridgedChannel()
            // One Unit item followed by a close: the loop handles one item and returns once the
            // channel is closed.
            channel.trySend(Unit)
            channel.channel.close()
            callEntry(ChatSuspendLambda(channel, null, 15), null)
            // Handling the item clears sent and reports the modified set {"x"} to the apply
            // observers.
            assertFalse(GlobalSnapshotManager.sent.get())
            assertEquals(listOf(setOf<Any?>("x")), applied)
        } finally {
            Snapshot.applyObservers -= observer
        }
        val failing = BridgedChannel()
        // An item that is not Unit makes the loop throw ClassCastException.
        failing.trySend("not a unit")
        assertTrue(runCatching { callEntry(ChatSuspendLambda(failing, null, 15), null) }.exceptionOrNull() is ClassCastException)
        // After that failure the channel is closed with a CancellationException caused by the
        // ClassCastException, so later sends report that cause.
        val closed = failing.trySend(Unit) as ChannelClosed
        assertTrue(closed.cause is CancellationException)
        assertTrue(closed.cause!!.cause is ClassCastException)
    }

    @Test
    fun backHandlerRequiresItsProgressFlowToBeCollected() = runBlocking {
        // The progress channel holds one event and is closed, so a collector of the progress flow
        // ends after one item.
        val back = OnBackInstance()
        back.channel.trySend("swipe")
        back.channel.channel.close()
        val got = mutableListOf<Any?>()
        val collects = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as BridgedFlow).collect(collectorInto(got), p2 as Continuation<Any?>)
        }
        assertEquals(Unit, callEntry(ChatSuspendLambda(collects, back, null, 17), null))
        assertEquals(listOf<Any?>("swipe"), got)
        val ignores = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? = Unit
        }
        // A handler that returns without collecting the progress flow makes the call fail with
        // IllegalStateException.
        val error = runCatching { callEntry(ChatSuspendLambda(ignores, OnBackInstance(), null, 17), null) }.exceptionOrNull()
        assertEquals("You must collect the progress flow", (error as IllegalStateException).message)
    }

    @Test
    fun blockRunsOnlyAfterTheAwaitedValue() = runBlocking {
        val gate = CompletableDeferred<Unit>()
        var ranWith: Any? = null
        val block = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? = Unit.also { ranWith = p1 }
        }
        val scope = this
        // UNDISPATCHED runs the call at once, up to its first suspension at gate.await.
        val call = async(start = CoroutineStart.UNDISPATCHED) {
            callEntry(ChatSuspendLambda(Awaitable { startBridged(it) { gate.await() } }, block, null, 23), scope)
        }
        // yield gives the call a chance to run further, but the block must not run while the gate
        // is still incomplete.
        yield()
        assertNull(ranWith)
        gate.complete(Unit)
        assertEquals(Unit, call.await())
        // The block receives the scope that was passed as the invoke argument.
        assertSame(scope, ranWith)
    }
}
