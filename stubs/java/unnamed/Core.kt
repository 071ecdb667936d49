// Stands in for the Kotlin coroutine machinery that R8 renamed: SuspendLambda (u12), Function2 (vd0) and
// throwOnFailure (cy0).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

interface vd0 {
    fun g(p1: Any?, p2: Any?): Any?
}

/** The value a lambda resumes with when its callee failed; cy0.z throws its exception. */
class ResumeFailure(val exception: Throwable)

object cy0 {
    fun z(result: Any?) {
        if (result is ResumeFailure) throw result.exception
    }
}

abstract class u12(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun r(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun t(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = t(result.exceptionOrNull()?.let { ResumeFailure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
