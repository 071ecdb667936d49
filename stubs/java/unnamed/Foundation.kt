// Stands in for the Compose foundation, runtime, animation and navigation pieces that the library entry points touch
// (bring-into-view, interactions, scrolling and dragging, produced state, snapshots, seekable transitions, predictive
// back) and for a few hooks of unknown origin: plain objects with the fields and calls those entry points use.
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun intersect(other: Rect) = Rect(max(left, other.left), max(top, other.top), min(right, other.right), min(bottom, other.bottom))
}

/** LayoutCoordinates: a child's place and size in its owner. */
class LayoutCoordinates(val x: Float, val y: Float, val width: Float, val height: Float, val isAttached: Boolean = true)

/** The bounds provider of a bring-into-view call. */
fun interface BoundsProvider {
    fun invoke(): Rect?
}

/** MutableVector: `size` items in `content`; `add` inserts at an index. */
class ObjectVector {
    var content: Array<Any?> = arrayOfNulls(4)
    var size = 0

    fun add(index: Int, element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content.copyInto(content, index + 1, index, size)
        content[index] = element
        size++
    }

    fun remove(element: Any?): Boolean {
        val index = content.indexOf(element)
        if (index < 0 || index >= size) return false
        content.copyInto(content, index, index + 1, size)
        content[--size] = null
        return true
    }
}

class RequestQueue {
    val requests = ObjectVector()
}

/** ContentInViewNode: a viewport scrolled by (scrollX, scrollY) over its content. */
class ContentInViewNode(val width: Float, val height: Float) {
    val bringIntoViewRequests = RequestQueue()
    var isAnimationRunning = false
    var scrollX = 0f
    var scrollY = 0f

    fun distanceX(rect: Rect) = distance(rect.left - scrollX, rect.right - rect.left, width)

    fun distanceY(rect: Rect) = distance(rect.top - scrollY, rect.bottom - rect.top, height)

    /** Scrolls each queued request into view, the last one first, and resumes it. */
    fun launchAnimation(velocity: Long) {
        // Jumps to each target at once and ignores velocity, unlike Compose, which animates the
        // scroll.
        isAnimationRunning = true
        val queue = bringIntoViewRequests.requests
        while (queue.size > 0) {
            val request = queue.content[queue.size - 1] as BringIntoViewRequest
            (request.currentBounds.invoke() as Rect?)?.let {
                scrollX += distanceX(it)
                scrollY += distanceY(it)
            }
            queue.remove(request)
            request.continuation.resume(Unit)
        }
        isAnimationRunning = false
    }

    private fun distance(leading: Float, size: Float, viewport: Float): Float {
        val trailing = leading + size
        return when {
            leading >= 0 && trailing <= viewport -> 0f
            leading < 0 && trailing > viewport -> 0f
            abs(leading) < abs(trailing - viewport) -> leading
            else -> trailing - viewport
        }
    }
}

class BringIntoViewResponderNode(val responder: ContentInViewNode)

object BringIntoView {
    fun isMaxVisible(node: ContentInViewNode, rect: Rect, size: Long, offset: Long, defaults: Int): Boolean =
        node.distanceX(rect) == 0f && node.distanceY(rect) == 0f
}

/** A bring-into-view request: its current bounds and its caller's continuation. */
class BringIntoViewRequest(val currentBounds: LocalRect, val continuation: CancellableContinuationImpl)

/** MutableInteractionSource. */
class MutableInteractionSource {
    val interactions = MutableSharedFlow<Any?>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun emit(interaction: Any?, cont: Continuation<Any?>): Any? = startBridged(cont) { interactions.emit(interaction) }
}

class zi1

class nm0

enum class MutatePriority { Default, UserInput }

/** MutatorMutex: a new mutation cancels a running one of no higher priority, then runs under the mutex. */
class MutatorMutex {
    private val current = AtomicReference<Pair<MutatePriority, Job>?>(null)
    val mutex = Mutex()

    suspend fun mutate(priority: MutatePriority, job: Job, block: suspend () -> Any?): Any? {
        val mutator = priority to job
        while (true) {
            val old = current.get()
            if (old != null && priority < old.first) throw CancellationException("Current mutation had a higher priority")
            if (current.compareAndSet(old, mutator)) {
                old?.second?.cancel(CancellationException("Mutation interrupted"))
                break
            }
        }
        return mutex.withLock {
            try {
                block()
            } finally {
                current.compareAndSet(mutator, null)
            }
        }
    }
}

fun interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

class DefaultScrollableState(val scrollScope: ScrollScope) {
    val scrollMutex = MutatorMutex()
    val isScrollingState = BridgedStateFlow(false)
}

fun interface DragScope {
    fun dragBy(pixels: Float)
}

fun interface NestedScrollScope {
    fun scrollBy(pixels: Float): Float
}

/** ScrollingLogic: the nested scroll scope scrolls through the outer one. */
class ScrollingLogic(val reverseDirection: Boolean) {
    var outerStateScope: ScrollScope? = null
    val nestedScrollScope = NestedScrollScope { outerStateScope?.scrollBy(it) ?: 0f }
}

enum class Orientation { Vertical, Horizontal }

class DraggableNode(val onDragStopped: SuspendFunction2, val reverseDirection: Boolean, val orientation: Orientation)

/** DragStopped with its packed velocity. */
class DragStopped(val velocity: Long)

/** Velocity (and Offset): two floats packed in a Long, x high, y low. */
object Velocity {
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    fun times(value: Long, factor: Float): Long = pack(x(value) * factor, y(value) * factor)

    fun y(value: Long): Float = Float.fromBits(value.toInt())

    fun x(value: Long): Float = Float.fromBits((value ushr 32).toInt())
}

class ProduceStateScope(var value: Any?)

interface State {
    val value: Any?
}

/** OnBackInstance: its channel of back events. */
class OnBackInstance {
    val channel = BridgedChannel()
}

class BackStackEntry

fun interface BackEvent {
    fun progress(): Float
}

/** SnapshotStateObserver: runs the block (reads are not tracked here). */
class SnapshotStateObserver {
    @Suppress("UNCHECKED_CAST")
    fun observeReads(scope: Any?, onChanged: Any?, block: Any?) {
        (block as () -> Any?)()
    }
}

object SeekableTransitionStates {
    val totalDurationChanged: (Any?) -> Unit = { (it as SeekableTransitionState).recalculateTotalDurationNanos() }
    val observer = lazy { SnapshotStateObserver() }
}

/** SeekableTransitionState: a seek waits for composition; the total duration comes from [durationNanos]. */
class SeekableTransitionState(initial: Any?, private val durationNanos: (Any?) -> Long = { 0L }) : TransitionState(initial) {
    val targetState = BridgedStateFlow(initial)
    var composedTargetState: Any? = initial
    var compositionContinuation: CancellableContinuationImpl? = null
    val compositionContinuationMutex = BridgedMutex()
    var fraction = 0f
    var totalDurationNanos = 0L
    val recalculateTotalDurationNanos: () -> Unit = { totalDurationNanos = durationNanos(targetState.value) }

    /** A new target waits until it is composed. */
    fun seekTo(fraction: Float, target: Any?, cont: Continuation<Any?>): Any? = startBridged(cont) {
        // There is no check that fraction lies in 0..1, unlike Compose's seekTo, which rejects
        // other values.
        if (target != targetState.value) {
            targetState.value = target
            awaitBridged { waiting ->
                CancellableContinuationImpl(1, waiting).also { it.initCancellability(); compositionContinuation = it }.getResult()
            }
        }
        this.fraction = fraction
    }
}

/** GlobalSnapshotManager's flag that an apply notification was sent. */
object GlobalSnapshotManager {
    val sent = AtomicBoolean(false)
}

class GlobalSnapshot {
    val modified: MutableSet<Any?> = mutableSetOf()

    fun hasPendingChanges(): Boolean = modified.isNotEmpty()
}

class SnapshotRef {
    var value: GlobalSnapshot? = GlobalSnapshot()
}

/** Snapshot statics: the lock, the current global snapshot and advancing it. */
object Snapshot {
    val lock = Any()
    val currentGlobalSnapshot = SnapshotRef()
    val applyObservers = CopyOnWriteArrayList<(Set<Any?>) -> Unit>()

    /** Advances the global snapshot; its changes go to the apply observers. */
    fun advanceGlobalSnapshot() {
        val changes = synchronized(lock) {
            val old = currentGlobalSnapshot.value
            currentGlobalSnapshot.value = GlobalSnapshot()
            old?.modified ?: emptySet()
        }
        applyObservers.forEach { it(changes) }
    }
}

/** Sources read by snapshotFlow. */
class l82(val x: BridgedStateFlow)

class vz1(val x: BridgedStateFlow)

fun interface kc {
    fun a(value: Any?, scope: CoroutineScope)
}

fun interface xl1 {
    fun c(scope: CoroutineScope, arg: ac, cont: Continuation<Any?>): Any?
}

class ac

fun interface Hook {
    fun invoke(cont: Continuation<Any?>): Any?
}

/** An owner with optional suspend before and after hooks. */
class HookedOwner(val before: Hook?, val after: Hook?)

fun interface OwnerBlock {
    fun invoke(owner: HookedOwner, cont: Continuation<Any?>): Any?
}

fun interface Awaitable {
    fun await(cont: Continuation<Any?>): Any?
}
