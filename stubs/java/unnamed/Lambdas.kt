// Stands in for lambda and closure classes that R8 merged; in the ones that take an index, it picks the body.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

/** A suspend function of two values (Function3 with the continuation last). */
interface SuspendFunction2 {
    fun c(p1: Any?, p2: Any?, cont: Continuation<Any?>): Any?
}

/** The block of a snapshotFlow: the value of the state it reads. */
open class StateRead(val observed: yz1)

/** Function1 group: 5 drops a bring-into-view request from its queue, 7 drags by a delta, 15 scrolls by a delta. */
class g(private val a: Any?, private val index: Int, private val b: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (index) {
        5 -> (a as RequestQueue).a.remove(b)
        7 -> {
            val owner = b as g50
            val delta = cd2.f(p as Long, if (owner.Q) -1f else 1f)
            (a as lx1).a(if (owner.M == wb1.Vertical) cd2.c(delta) else cd2.b(delta))
        }
        15 -> (a as bs1).a(if ((b as ds1).reverseDirection) -(p as Float) else p as Float)
        else -> error("no lambda $index")
    }
}

/** 27: the write actor's consumer, which handles messages until none is left. */
class h(private val a: Any?, completion: Continuation<Any?>?, index: Int) : vd0 {
    override fun g(p1: Any?, p2: Any?): Any? = startBridged(p2 as Continuation<Any?>) {
        val actor = a as SimpleActor
        do {
            coroutineContext.ensureActive()
            actor.consume(actor.c_2.channel.receive())
        } while (actor.d.e.decrementAndGet() != 0)
    }
}

/** Collectors: 0 hands each value to the produced state; 1 drops values while the predicate holds (dropWhile). */
class fd(private val a: Any?, private val b: Any?, private val c: Any?, private val index: Int) : pa0 {
    override fun n(value: Any?, cont: Continuation<Any?>): Any? = when (index) {
        0 -> Unit.also { (a as zj1).value = value }
        else -> startBridged(cont) {
            val matched = a as Ref.BooleanRef
            if (matched.element || !((c as vd0).call(value) as Boolean)) {
                matched.element = true
                awaitBridged { (b as pa0).n(value, it) }
            }
        }
    }
}

/** `{ value = it }` inside collectAsState. */
class qa0(private val producer: zj1, index: Int) : pa0 {
    override fun n(value: Any?, cont: Continuation<Any?>): Any? {
        producer.value = value
        return Unit
    }
}

/** `collect { value = it }`, run under withContext. */
class ra0(private val upstream: oa0, private val producer: zj1, completion: Continuation<Any?>?, private val index: Int) : vd0 {
    override fun g(p1: Any?, p2: Any?): Any? = upstream.a(qa0(producer, index), p2 as Continuation<Any?>)
}

/** DataStore's readState body. */
class az(private val store: mz, completion: Continuation<Any?>?, index: Int) : vd0 {
    override fun g(p1: Any?, p2: Any?): Any? = store.readState()
}

/** takeWhile predicate `{ it !is Final }`. */
class sg(arity: Int, completion: Continuation<Any?>?, index: Int) : vd0 {
    override fun g(p1: Any?, p2: Any?): Any? = p1 !is u90
}

/** dropWhile predicate `{ it is Data && it.version <= start.version }`. */
class un(private val start: uz1, completion: Continuation<Any?>?, index: Int) : vd0 {
    override fun g(p1: Any?, p2: Any?): Any? = p1 is ny && p1.version <= (start as ny).version
}

/** onCompletion action `{ completed = true }`. */
class yy(private val flag: Ref.BooleanRef, completion: Continuation<Any?>?, index: Int) : SuspendFunction2 {
    override fun c(p1: Any?, p2: Any?, cont: Continuation<Any?>): Any? {
        flag.element = true
        return Unit
    }
}

class ha(index: Int, captured: l82) : StateRead(captured.x)

class gt1(source: vz1, index: Int) : StateRead(source.x)

/** snapshotFlow's body: emits the read value, then each new one (the state flow drops repeats). */
class ry1(private val block: StateRead, completion: Continuation<Any?>?) : vd0 {
    override fun g(p1: Any?, p2: Any?): Any? = block.observed.a(p1 as pa0, p2 as Continuation<Any?>)
}

/** Hands each value to the captured receiver together with the scope. */
class l30(private val captured: kc, index: Int, private val scope: ix) : pa0 {
    override fun n(value: Any?, cont: Continuation<Any?>): Any? {
        captured.a(value, scope)
        return Unit
    }
}

/** MutatorMutex.mutateWith's coroutineScope body: runs the block on the receiver under the mutex. */
class d51(
    private val priority: z41, private val mutex: MutatorMutex, private val block: vd0, private val receiver: Any?, completion: Continuation<Any?>?,
) : vd0 {
    override fun g(p1: Any?, p2: Any?): Any? = startBridged(p2 as Continuation<Any?>) {
        mutex.mutate(priority, coroutineContext[Job]!!) { block.call(receiver) }
    }
}

/** `::localRect`: the child's bounds (all of it when no bounds are given) in the owner's space; null when detached. */
class aj(owner: cj, private val coords: u71, private val bounds: t6) {
    fun a(): Any? {
        if (!coords.isAttached) return null
        val rect = bounds.a() ?: em1(0f, 0f, coords.width, coords.height)
        return em1(rect.left + coords.x, rect.top + coords.y, rect.right + coords.x, rect.bottom + coords.y)
    }
}

/** 3: DataStore's map from state to data. */
class m9(index: Int, private val downstream: pa0) : pa0 {
    override fun n(value: Any?, cont: Continuation<Any?>): Any? = when (value) {
        is ny -> downstream.n(value.b, cont)
        is bl1 -> throw value.b
        else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}
