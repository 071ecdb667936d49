/*
 * Exercises gesture, scroll and bring-into-view entry points through callEntry, checking both
 * their return values and their effects on the nodes and states they act on. bringIntoView builds
 * the call for a responder node and a child layout, with a bounds provider that returns null.
 * deltas builds a block that passes fixed values to the callback it receives. Calls that must stay
 * pending are started with async UNDISPATCHED so the test can inspect queues and scroll offsets
 * before releasing them.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class GestureEntryPointsTest {
    private fun bringIntoView(node: BringIntoViewResponderNode, child: LayoutCoordinates) = ChatSuspendLambda(node, child, BoundsProvider { null }, null, 2)

    /** forEachDelta handing the given deltas to its callback. */
    private fun deltas(vararg items: Any?) = object : SuspendFunction1 {
        // p1 is cast to the delta callback, and each given item is passed to it in order before
        // the block returns Unit.
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?): Any? = Unit.also { items.forEach { (p1 as (Any?) -> Any?)(it) } }
    }

    @Test
    fun interactionIsEmittedThenTheHandleDisposed() = runBlocking {
        val source = MutableInteractionSource()
        val focus = zi1()
        val release = nm0()
        var disposed = false
        // The receiver subscribes before the emit so that first() sees the emitted interaction.
        val received = async(start = CoroutineStart.UNDISPATCHED) { source.interactions.first() }
        // The call emits the interaction into the source and then disposes the given handle.
        callEntry(ChatSuspendLambda(source, focus, DisposableHandle { disposed = true }, null, 0), null)
        assertSame(focus, received.await())
        assertTrue(disposed)
        val next = async(start = CoroutineStart.UNDISPATCHED) { source.interactions.first() }
        // Without a handle the call only emits and returns Unit.
        assertEquals(Unit, callEntry(ChatSuspendLambda(source, release, null, null, 14), null))
        assertSame(release, next.await())
    }

    @Test
    fun boundsThatAreMissingOrVisibleReturnAtOnceAndHiddenOnesAreScrolledIntoView() = runBlocking {
        val node = BringIntoViewResponderNode(ContentInViewNode(100f, 100f))
        // A child spanning 10..30 already lies inside the 100x100 viewport, so the call returns
        // without queuing a request or scrolling.
        assertEquals(Unit, callEntry(bringIntoView(node, LayoutCoordinates(10f, 10f, 20f, 20f)), null))
        // Detached coordinates also return at once, with no request and no scroll.
        assertEquals(Unit, callEntry(bringIntoView(node, LayoutCoordinates(0f, 500f, 20f, 20f, isAttached = false)), null))
        assertEquals(0, node.responder.bringIntoViewRequests.requests.size)
        assertEquals(0f, node.responder.scrollY)
        // A child spanning 150..170 needs a scroll of 70 (170 − 100) to bring its bottom edge to
        // the viewport's bottom.
        assertEquals(Unit, callEntry(bringIntoView(node, LayoutCoordinates(0f, 150f, 20f, 20f)), null))
        assertEquals(70f, node.responder.scrollY)
        assertFalse(node.responder.isAnimationRunning)
    }

    @Test
    fun requestsQueueBehindContainersAndANewDisjointOneCancelsThem() = runBlocking {
        val node = BringIntoViewResponderNode(ContentInViewNode(100f, 100f))
        // With an animation marked as running, requests stay queued instead of completing.
        node.responder.isAnimationRunning = true
        val request = { child: LayoutCoordinates -> async(start = CoroutineStart.UNDISPATCHED) { callEntry(bringIntoView(node, child), null) } }
        // The container spans 290..330 and encloses the inner child at 300..320, so both requests
        // stay queued, container first.
        val container = request(LayoutCoordinates(0f, 290f, 50f, 40f))
        val inner = request(LayoutCoordinates(0f, 300f, 20f, 20f))
        val queue = node.responder.bringIntoViewRequests.requests
        assertEquals(2, queue.size)
        // The queued request reports its child's bounds as left, top, right, bottom: 0, 300, 20,
        // 320.
        assertEquals(Rect(0f, 300f, 20f, 320f), (queue.content[1] as BringIntoViewRequest).currentBounds.invoke())
        // The span 500..520 overlaps neither queued request, so both of those are cancelled with
        // the interruption message.
        val disjoint = request(LayoutCoordinates(0f, 500f, 20f, 20f))
        for (cancelled in listOf(inner, container)) {
            val error = runCatching { cancelled.await() }.exceptionOrNull()
            assertTrue(error is CancellationException)
            assertEquals("bringIntoView call interrupted by a newer, non-overlapping call", error!!.message)
        }
        assertEquals(1, queue.size)
        assertFalse(disjoint.isCompleted)
        // Running the animation completes the remaining request; a scroll of 420 (520 − 100)
        // brings 500..520 into view.
        node.responder.launchAnimation(0L)
        assertEquals(Unit, disjoint.await())
        assertEquals(420f, node.responder.scrollY)
    }

    @Test
    fun scrollFlagIsSetDuringTheBlockUnderTheMutexAndClearedAfterwards() = runBlocking {
        // This scroll scope consumes every delta unchanged.
        val state = DefaultScrollableState(ScrollScope { it })
        var flagDuring: Any? = null
        var lockedDuring = false
        val block = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                assertSame(state.scrollScope, p1)
                // These are read inside the block to show that the flag is set and the mutex held
                // while the block runs.
                flagDuring = state.isScrollingState.value
                lockedDuring = state.scrollMutex.mutex.isLocked
                return Unit
            }
        }
        callEntry(ChatSuspendLambda(state, MutatePriority.UserInput, block, null, 10), null)
        assertEquals(true, flagDuring)
        assertTrue(lockedDuring)
        assertEquals(false, state.isScrollingState.value)
        val failing = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? = throw IOException("scroll failed")
        }
        // A block that throws must still leave the flag cleared and the mutex released by the time
        // the failure reaches the caller.
        val error = runCatching { callEntry(ChatSuspendLambda(state, MutatePriority.Default, failing, null, 10), null) }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals(false, state.isScrollingState.value)
        assertFalse(state.scrollMutex.mutex.isLocked)
    }

    @Test
    fun dragDeltasAndStopVelocityFollowOrientationAndDirection() = runBlocking {
        var stopped: Pair<Any?, Any?>? = null
        val onStopped = object : SuspendFunction2 {
            override fun invoke(p1: Any?, p2: Any?, cont: Continuation<Any?>): Any? = Unit.also { stopped = p1 to p2 }
        }
        // From the packed velocity (3, 4), this node uses the y component, and with the given flag
        // the drag sees it negated.
        val node = DraggableNode(onStopped, true, Orientation.Vertical)
        val dragged = mutableListOf<Float>()
        callEntry(ChatSuspendLambda(deltas(Velocity.pack(3f, 4f)), node, null, 11), DragScope { dragged += it })
        assertEquals(listOf(-4f), dragged)
        val scope = this
        // The stop callback receives the scope and the same −4 derived from the packed velocity.
        callEntry(ChatSuspendLambda(node, DragStopped(Velocity.pack(3f, 4f)), null, 12), scope)
        assertEquals(scope to -4f, stopped)
    }

    @Test
    fun scrollDeltasGoThroughTheNestedScopeToTheOuterOne() = runBlocking {
        // A nested scrollBy(5) reaches the outer scope unchanged, while a delta of 2 sent through
        // the nested scope arrives as −2.
        val logic = ScrollingLogic(reverseDirection = true)
        val scrolled = mutableListOf<Float>()
        val outer = ScrollScope { it.also { scrolled += it } }
        val nested = object : SuspendFunction1 {
            override fun invoke(p1: Any?, p2: Any?): Any? = Unit.also { (p1 as NestedScrollScope).scrollBy(5f) }
        }
        // The call records the given outer scope as outerStateScope before it runs the nested
        // block.
        callEntry(ChatSuspendLambda(logic, nested, null, 20), outer)
        assertSame(outer, logic.outerStateScope)
        callEntry(ChatSuspendLambda(deltas(2f), logic, null, 19), logic.nestedScrollScope)
        assertEquals(listOf(5f, -2f), scrolled)
    }
}
