/*
 * Tests handler-style entry points: a seek on a SeekableTransitionState driven by back progress,
 * the call that marks a target as composed, a handler that resumes its own continuation, and hooks
 * run around an owner block. The seek and the composed call share the state's
 * compositionContinuation and its mutex. The seek suspends until the composed call resumes it, and
 * the mutex must end up unlocked, also when the resumed side fails. Pending calls start
 * UNDISPATCHED so the test can check that they are suspended before releasing them.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class HandlerEntryPointsTest {
    @Test
    fun seekToThePreviousPageWaitsUntilItsTargetIsComposed() = runBlocking {
        val first = BackStackEntry()
        val previous = BackStackEntry()
        val last = BackStackEntry()
        // The duration function returns 300 for the previous page and 0 for any other page; the
        // seek stores that value as totalDurationNanos.
        val state = SeekableTransitionState(last) { if (it === previous) 300L else 0L }
        val pages = object : State {
            override val value: Any? = listOf(first, previous, last)
        }
        val seek = async(start = CoroutineStart.UNDISPATCHED) {
            // The back progress of 0.25 becomes the seek's fraction.
            callEntry(ChatSuspendLambda(state, pages, BackEvent { 0.25f }, null, 16), null)
        }
        // The seek targets the entry before the last one and stays suspended until that target is
        // composed.
        assertSame(previous, state.targetState.value)
        assertFalse(seek.isCompleted)
        // Marking the target as composed resumes the waiting seek.
        callEntry(ChatSuspendLambda(state, null, 25), null)
        assertEquals(Unit, seek.await())
        assertSame(previous, state.composedTargetState)
        assertNull(state.compositionContinuation)
        assertEquals(0.25f, state.fraction)
        assertEquals(300L, state.totalDurationNanos)
        assertFalse(state.compositionContinuationMutex.mutex.isLocked)
    }

    @Test
    fun composedTargetReleasesTheLockWhenTheWaitingSeekFails() = runBlocking {
        val state = SeekableTransitionState("target")
        // The waiting continuation throws when resumed, so the composed call receives that
        // failure.
        state.compositionContinuation = CancellableContinuationImpl(1, Continuation(EmptyCoroutineContext) { throw IOException("seek failed") }).also { it.getResult() }
        val error = runCatching { callEntry(ChatSuspendLambda(state, null, 25), null) }.exceptionOrNull()
        assertTrue(error is IOException)
        // Even though the resume failed, the target is recorded as composed and the lock is
        // released.
        assertEquals("target", state.composedTargetState)
        assertFalse(state.compositionContinuationMutex.mutex.isLocked)
    }

    @Test
    fun handlerCallCompletesWhenTheHandlerResumesIt() = runBlocking {
        var started: Pair<Any?, Any?>? = null
        // The handler records its arguments and resumes the call's continuation later, from a
        // coroutine in the given scope, so the call suspends first and then returns Unit.
        val handler = xl1 { scope, arg, cont ->
            started = scope to arg
            scope.launch { cont.resumeWith(Result.success(Unit)) }
        }
        val scope = this
        val arg = ac()
        assertEquals(Unit, callEntry(ChatSuspendLambda(handler, arg, null, 18), scope))
        assertEquals(scope to arg, started)
    }

    @Test
    fun hooksRunAroundTheBlockAndTheAfterHookBeforeAFailureIsRethrown() = runBlocking {
        val log = mutableListOf<String>()
        val after = Hook { Unit.also { log += "after" } }
        val owner = HookedOwner({ Unit.also { log += "before" } }, after)
        // The expected order is the before hook, then the block, then the after hook.
        assertEquals(Unit, callEntry(ChatSuspendLambda(owner, OwnerBlock { _, _ -> Unit.also { log += "block" } }, null, 24), null))
        assertEquals(listOf("before", "block", "after"), log)
        log.clear()
        val failing = OwnerBlock { _, _ -> throw IOException("block failed") }
        // With no before hook, the after hook still runs when the block throws, and it runs before
        // the failure reaches the caller.
        val error = runCatching { callEntry(ChatSuspendLambda(HookedOwner(null, after), failing, null, 24), null) }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals(listOf("after"), log)
        var hooked: Continuation<Any?>? = null
        // An after hook that suspends keeps the call pending until it is resumed. Only then does
        // the result come back, or the block's failure.
        val suspending = Hook { cont -> COROUTINE_SUSPENDED.also { hooked = cont } }
        for (block in listOf(OwnerBlock { _, _ -> Unit }, failing)) {
            val call = async(start = CoroutineStart.UNDISPATCHED) {
                runCatching { callEntry(ChatSuspendLambda(HookedOwner(null, suspending), block, null, 24), null) }
            }
            assertFalse(call.isCompleted)
            hooked!!.resumeWith(Result.success(Unit))
            assertEquals(block === failing, call.await().exceptionOrNull() is IOException)
        }
    }
}
