// Stands in for the Kotlin coroutine machinery that R8 renamed and that the stdlib keeps internal: SuspendLambda,
// a suspend function of one value (Function2 with the continuation last) and throwOnFailure.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

interface SuspendFunction1 {
    fun invoke(p1: Any?, p2: Any?): Any?
}

/** The value a lambda resumes with when its callee failed; throwOnFailure throws its exception. */
class ResumeFailure(val exception: Throwable)

fun throwOnFailure(result: Any?) {
    if (result is ResumeFailure) throw result.exception
}

/**
 * Without a completion the context is empty here, unlike the stdlib's ContinuationImpl, which
 * throws.
 */
abstract class SuspendLambda(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { ResumeFailure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
