package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/** Invokes an entry point as its library caller does, `invoke(value, continuation)`, and waits (5 s at most) for its result. */
suspend fun callEntry(lambda: ChatSuspendLambda, value: Any?): Any? =
    withTimeout(5000) { suspendCoroutineUninterceptedOrReturn { lambda.invoke(value, it.intercepted()) } }

/**
 * Records each value and returns Unit at once, so emit never suspends.
 */
fun collectorInto(items: MutableList<Any?>) = object : BridgedFlowCollector {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? = Unit.also { items += value }
}

/**
 * Polls every millisecond and fails with a timeout after 5 s instead of hanging the test.
 */
suspend fun awaitUntil(check: () -> Boolean) = withTimeout(5000) { while (!check()) delay(1) }
