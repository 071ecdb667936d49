// Stands in for kotlinx.coroutines' Flow (oa0), FlowCollector (pa0) and MutableStateFlow (yz1); yz1 hands on to the
// real MutableStateFlow. MutableStateLike is StateFlow.value as the Java code reads it.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface oa0 {
    fun a(collector: pa0, cont: Continuation<Any?>): Any?
}

interface pa0 {
    fun n(value: Any?, cont: Continuation<Any?>): Any?
}

interface MutableStateLike {
    val value: Any?
}

/** Collects a real flow into a collector whose emit takes the continuation last. */
fun collectInto(flow: Flow<Any?>, collector: pa0, cont: Continuation<Any?>): Any? =
    (suspend { flow.collect { item -> suspendCoroutineUninterceptedOrReturn<Any?> { collector.n(item, it) } } })
        .startCoroutineUninterceptedOrReturn(cont)

class yz1(initial: Any?) : oa0, MutableStateLike {
    private val state = MutableStateFlow(initial)

    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    fun i(value: Any?) {
        state.value = value
    }

    fun h(expect: Any?, update: Any?): Boolean = state.compareAndSet(expect, update)

    override fun a(collector: pa0, cont: Continuation<Any?>): Any? = collectInto(state, collector, cont)
}
