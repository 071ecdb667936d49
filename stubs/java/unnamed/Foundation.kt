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

/** Rect; `e` is the intersection. */
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun e(other: Rect) = Rect(max(left, other.left), max(top, other.top), min(right, other.right), min(bottom, other.bottom))
}

/** LayoutCoordinates: a child's place and size in its owner. */
class LayoutCoordinates(val x: Float, val y: Float, val width: Float, val height: Float, val isAttached: Boolean = true)

/** The bounds provider of a bring-into-view call. */
fun interface BoundsProvider {
    fun a(): Rect?
}

/** MutableVector: `f` items in `d`; `b` inserts at an index. */
class ObjectVector {
    var d: Array<Any?> = arrayOfNulls(4)
    var f = 0

    fun b(index: Int, element: Any?) {
        if (f == d.size) d = d.copyOf(f * 2)
        d.copyInto(d, index + 1, index, f)
        d[index] = element
        f++
    }

    fun remove(element: Any?): Boolean {
        val index = d.indexOf(element)
        if (index < 0 || index >= f) return false
        d.copyInto(d, index, index + 1, f)
        d[--f] = null
        return true
    }
}

class RequestQueue {
    val a = ObjectVector()
}

/** ContentInViewNode: a viewport scrolled by (scrollX, scrollY) over its content. */
class ContentInViewNode(val width: Float, val height: Float) {
    val v = RequestQueue()
    var y = false
    var scrollX = 0f
    var scrollY = 0f

    fun distanceX(rect: Rect) = distance(rect.left - scrollX, rect.right - rect.left, width)

    fun distanceY(rect: Rect) = distance(rect.top - scrollY, rect.bottom - rect.top, height)

    /** Scrolls each queued request into view, the last one first, and resumes it. */
    fun H0(velocity: Long) {
        y = true
        val queue = v.a
        while (queue.f > 0) {
            val request = queue.d[queue.f - 1] as BringIntoViewRequest
            (request.a.a() as Rect?)?.let {
                scrollX += distanceX(it)
                scrollY += distanceY(it)
            }
            queue.remove(request)
            request.b.resume(Unit)
        }
        y = false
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

class BringIntoViewResponderNode(val r: ContentInViewNode)

object BringIntoView {
    fun G0(node: ContentInViewNode, rect: Rect, size: Long, offset: Long, defaults: Int): Boolean =
        node.distanceX(rect) == 0f && node.distanceY(rect) == 0f
}

/** A bring-into-view request: its current bounds and its caller's continuation. */
class BringIntoViewRequest(val a: LocalRect, val b: CancellableContinuationImpl)

/** MutableInteractionSource. */
class MutableInteractionSource {
    val interactions = MutableSharedFlow<Any?>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun a(interaction: Any?, cont: Continuation<Any?>): Any? = startBridged(cont) { interactions.emit(interaction) }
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

/** ScrollScope.scrollBy. */
fun interface ScrollScope {
    fun a(pixels: Float): Float
}

/** DefaultScrollableState: scroll scope, mutex and the isScrolling state. */
class DefaultScrollableState(val b: ScrollScope) {
    val c = MutatorMutex()
    val d = BridgedStateFlow(false)
}

/** DragScope.dragBy. */
fun interface DragScope {
    fun a(pixels: Float)
}

/** NestedScrollScope.scrollBy. */
fun interface NestedScrollScope {
    fun a(pixels: Float): Float
}

/** ScrollingLogic: `l` scrolls through the outer scope `k`. */
class ScrollingLogic(val reverseDirection: Boolean) {
    var k: ScrollScope? = null
    val l = NestedScrollScope { k?.a(it) ?: 0f }
}

enum class Orientation { Vertical, Horizontal }

/** DraggableNode: onDragStopped, reverseDirection, orientation. */
class DraggableNode(val P: SuspendFunction2, val Q: Boolean, val M: Orientation)

object e50 {
    val a: Any? = null
}

/** DragStopped with its packed velocity. */
class DragStopped(val a: Long)

/** Velocity (and Offset): two floats packed in a Long, x high, y low. */
object Velocity {
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    fun f(value: Long, factor: Float): Long = pack(b(value) * factor, c(value) * factor)

    fun c(value: Long): Float = Float.fromBits(value.toInt())

    fun b(value: Long): Float = Float.fromBits((value ushr 32).toInt())
}

/** ProduceStateScope. */
class ProduceStateScope(var value: Any?)

interface State {
    val value: Any?
}

/** OnBackInstance: its channel of back events. */
class OnBackInstance {
    val c = BridgedChannel()
}

open class vs

class BackStackEntry

fun interface BackEvent {
    fun d(): Float
}

/** SnapshotStateObserver: runs the block (reads are not tracked here). */
class SnapshotStateObserver {
    @Suppress("UNCHECKED_CAST")
    fun c(scope: Any?, onChanged: Any?, block: Any?) {
        (block as () -> Any?)()
    }
}

object SeekableTransitionStates {
    val a: (Any?) -> Unit = { (it as SeekableTransitionState).g() }
    val b = lazy { SnapshotStateObserver() }
}

/**
 * SeekableTransitionState: `b` the target, `d` the composed target, `i` a seek waiting for composition, `j` its
 * mutex, `g` recalculates the total duration from [durationNanos].
 */
class SeekableTransitionState(initial: Any?, private val durationNanos: (Any?) -> Long = { 0L }) : vs() {
    val b = BridgedStateFlow(initial)
    var d: Any? = initial
    var i: CancellableContinuationImpl? = null
    val j = BridgedMutex()
    var fraction = 0f
    var totalDurationNanos = 0L
    val g: () -> Unit = { totalDurationNanos = durationNanos(b.value) }

    /** seekTo: a new target waits until it is composed. */
    fun q(fraction: Float, target: Any?, cont: Continuation<Any?>): Any? = startBridged(cont) {
        if (target != b.value) {
            b.value = target
            awaitBridged { waiting -> CancellableContinuationImpl(1, waiting).also { it.initCancellability(); i = it }.getResult() }
        }
        this.fraction = fraction
    }
}

/** GlobalSnapshotManager's flag that an apply notification was sent. */
object GlobalSnapshotManager {
    val b = AtomicBoolean(false)
}

class GlobalSnapshot {
    val modified: MutableSet<Any?> = mutableSetOf()

    fun h(): Boolean = modified.isNotEmpty()
}

class SnapshotRef {
    var h: GlobalSnapshot? = GlobalSnapshot()
}

/** Snapshot statics: the lock, the current global snapshot and advancing it. */
object Snapshot {
    val c = Any()
    val j = SnapshotRef()
    val applyObservers = CopyOnWriteArrayList<(Set<Any?>) -> Unit>()

    /** Advances the global snapshot; its changes go to the apply observers. */
    fun c() {
        val changes = synchronized(c) {
            val old = j.h
            j.h = GlobalSnapshot()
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
    fun j(cont: Continuation<Any?>): Any?
}

/** An owner with optional suspend before (`u`) and after (`v`) hooks. */
class HookedOwner(val u: Hook?, val v: Hook?)

fun interface OwnerBlock {
    fun a(owner: HookedOwner, cont: Continuation<Any?>): Any?
}

fun interface Awaitable {
    fun y(cont: Continuation<Any?>): Any?
}
