// Stands in for lambda and closure classes that R8 merged; in the ones that take an index, it picks the body.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/** A suspend function of two values (Function3 with the continuation last). */
interface SuspendFunction2 {
    fun invoke(p1: Any?, p2: Any?, cont: Continuation<Any?>): Any?
}

/** The block of a snapshotFlow: the value of the state it reads. */
open class StateRead(val observed: BridgedStateFlow)

/** Function1 group: 5 drops a bring-into-view request from its queue, 7 drags by a delta, 15 scrolls by a delta. */
class MergedFunction1(private val a: Any?, private val index: Int, private val b: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (index) {
        5 -> (a as RequestQueue).requests.remove(b)
        7 -> {
            val owner = b as DraggableNode
            val delta = Velocity.times(p as Long, if (owner.reverseDirection) -1f else 1f)
            (a as DragScope).dragBy(if (owner.orientation == Orientation.Vertical) Velocity.y(delta) else Velocity.x(delta))
        }
        15 -> (a as NestedScrollScope).scrollBy(if ((b as ScrollingLogic).reverseDirection) -(p as Float) else p as Float)
        else -> error("no lambda $index")
    }
}

/** 27: the write actor's consumer, which handles messages until none is left. */
class ActorConsumer(private val actor: SimpleActor, completion: Continuation<Any?>?, index: Int) : SuspendFunction1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = startBridged(p2 as Continuation<Any?>) {
        do {
            coroutineContext.ensureActive()
            actor.consume(actor.messageQueue.channel.receive())
        } while (actor.remainingMessages.delegate.decrementAndGet() != 0)
    }
}

/** Collectors: 0 hands each value to the produced state; 1 drops values while the predicate holds (dropWhile). */
class MergedCollector(private val a: Any?, private val b: Any?, private val c: Any?, private val index: Int) : BridgedFlowCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? = when (index) {
        0 -> Unit.also { (a as ProduceStateScope).value = value }
        else -> startBridged(cont) {
            val matched = a as Ref.BooleanRef
            if (matched.element || !((c as SuspendFunction1).call(value) as Boolean)) {
                matched.element = true
                awaitBridged { (b as BridgedFlowCollector).emit(value, it) }
            }
        }
    }
}

/** `{ value = it }` inside collectAsState. */
class ProduceStateCollector(private val producer: ProduceStateScope, index: Int) : BridgedFlowCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? {
        producer.value = value
        return Unit
    }
}

/** `collect { value = it }`, run under withContext. */
class CollectBlock(private val upstream: BridgedFlow, private val producer: ProduceStateScope, completion: Continuation<Any?>?, private val index: Int) : SuspendFunction1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = upstream.collect(ProduceStateCollector(producer, index), p2 as Continuation<Any?>)
}

/** DataStore's readState body. */
class ReadStateBlock(private val store: DataStoreImpl, completion: Continuation<Any?>?, index: Int) : SuspendFunction1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = store.readState()
}

/** takeWhile predicate `{ it !is Final }`. */
class NotFinalPredicate(arity: Int, completion: Continuation<Any?>?, index: Int) : SuspendFunction1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = p1 !is Final
}

/** dropWhile predicate `{ it is Data && it.version <= start.version }`. */
class StaleDataPredicate(private val start: DataStoreState, completion: Continuation<Any?>?, index: Int) : SuspendFunction1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = p1 is Data && p1.version <= (start as Data).version
}

/** onCompletion action `{ completed = true }`. */
class CompletedFlagAction(private val flag: Ref.BooleanRef, completion: Continuation<Any?>?, index: Int) : SuspendFunction2 {
    override fun invoke(p1: Any?, p2: Any?, cont: Continuation<Any?>): Any? {
        flag.element = true
        return Unit
    }
}

class ha(index: Int, captured: l82) : StateRead(captured.x)

class gt1(source: vz1, index: Int) : StateRead(source.x)

/** snapshotFlow's body: emits the read value, then each new one (the state flow drops repeats). */
class SnapshotFlowBody(private val block: StateRead, completion: Continuation<Any?>?) : SuspendFunction1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = block.observed.collect(p1 as BridgedFlowCollector, p2 as Continuation<Any?>)
}

/** Hands each value to the captured receiver together with the scope. */
class ScopedCollector(private val captured: kc, index: Int, private val scope: CoroutineScope) : BridgedFlowCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? {
        captured.a(value, scope)
        return Unit
    }
}

/** MutatorMutex.mutateWith's coroutineScope body: runs the block on the receiver under the mutex. */
class MutateWithBody(
    private val priority: MutatePriority, private val mutex: MutatorMutex, private val block: SuspendFunction1, private val receiver: Any?, completion: Continuation<Any?>?,
) : SuspendFunction1 {
    override fun invoke(p1: Any?, p2: Any?): Any? = startBridged(p2 as Continuation<Any?>) {
        mutex.mutate(priority, coroutineContext[Job]!!) { block.call(receiver) }
    }
}

/** `::localRect`: the child's bounds (all of it when no bounds are given) in the owner's space; null when detached. */
class LocalRect(owner: BringIntoViewResponderNode, private val coords: LayoutCoordinates, private val bounds: BoundsProvider) {
    fun invoke(): Any? {
        if (!coords.isAttached) return null
        val rect = bounds.invoke() ?: Rect(0f, 0f, coords.width, coords.height)
        return Rect(rect.left + coords.x, rect.top + coords.y, rect.right + coords.x, rect.bottom + coords.y)
    }
}

/** 3: DataStore's map from state to data. */
class DataMapCollector(index: Int, private val downstream: BridgedFlowCollector) : BridgedFlowCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? = when (value) {
        is Data -> downstream.emit(value.value, cont)
        is ReadException -> throw value.readException
        else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}
