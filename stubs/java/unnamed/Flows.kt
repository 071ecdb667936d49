// Stands in for kotlinx.coroutines' Flow (BridgedFlow), FlowCollector (BridgedFlowCollector) and MutableStateFlow
// (BridgedStateFlow, handed on to the real one), for callers that pass their continuation last. MutableStateLike is
// StateFlow.value as the Java code reads it.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface BridgedFlow {
    fun collect(collector: BridgedFlowCollector, cont: Continuation<Any?>): Any?
}

interface BridgedFlowCollector {
    fun emit(value: Any?, cont: Continuation<Any?>): Any?
}

interface MutableStateLike {
    val value: Any?
}

/** Collects a real flow into a collector whose emit takes the continuation last. */
fun collectInto(flow: Flow<Any?>, collector: BridgedFlowCollector, cont: Continuation<Any?>): Any? =
    (suspend { flow.collect { item -> suspendCoroutineUninterceptedOrReturn<Any?> { collector.emit(item, it) } } })
        .startCoroutineUninterceptedOrReturn(cont)

class BridgedStateFlow(initial: Any?) : BridgedFlow, MutableStateLike {
    private val state = MutableStateFlow(initial)

    override var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }

    fun compareAndSet(expect: Any?, update: Any?): Boolean = state.compareAndSet(expect, update)

    override fun collect(collector: BridgedFlowCollector, cont: Continuation<Any?>): Any? = collectInto(state, collector, cont)
}
