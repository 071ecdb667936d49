// Stands in for the Kotlin coroutine machinery that R8 renamed: Continuation (xv), CoroutineContext (yw),
// SuspendLambda (u12), Function2 (vd0), Unit (za2), COROUTINE_SUSPENDED (jx), throwOnFailure (cy0) and the
// outlined `throw IllegalStateException` (c).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias xv = Continuation<Any?>

typealias yw = CoroutineContext

typealias za2 = Unit

val Unit.a: Unit get() = this

interface vd0 {
    fun g(p1: Any?, p2: Any?): Any?
}

object jx {
    val COROUTINE_SUSPENDED: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** The value a lambda resumes with when its callee failed; cy0.z throws its exception. */
class ResumeFailure(val exception: Throwable)

object cy0 {
    fun z(result: Any?) {
        if (result is ResumeFailure) throw result.exception
    }
}

object c {
    fun o(message: String): Nothing = throw IllegalStateException(message)
}

abstract class u12(arity: Int, private val completion: xv?) : xv {
    abstract fun r(completion: xv, value: Any?): xv

    abstract fun t(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = t(result.exceptionOrNull()?.let { ResumeFailure(it) } ?: result.getOrNull())
            if (value === jx.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
