// Stands in for Kotlin stdlib statics that R8 renamed: areEqual and intercepted (fn0), addAll (yp),
// collectionSizeOrDefault (up), firstOrNull (tp), trim (o02), closeFinally (g11, handed on to AppHelpers.closeFinally), Charsets.UTF_8 (wm).
package unnamed

import java.io.Closeable
import java.nio.charset.Charset
import kotlin.coroutines.intrinsics.intercepted

object fn0 {
    fun j(first: Any?, second: Any?): Boolean = first == second

    fun E(cont: xv): xv = cont.intercepted()
}

object yp {
    /** Adds the items into the collection (the items come first here). */
    fun <T> U(items: Iterable<T>, into: MutableCollection<in T>) {
        into.addAll(items)
    }
}

object up {
    fun S(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object tp {
    fun a0(list: List<*>): Any? = list.firstOrNull()
}

object o02 {
    fun g0(text: CharSequence): CharSequence = text.trim()
}

object g11 {
    fun p(closeable: Closeable?, cause: Throwable?) = AppHelpers.closeFinally(closeable, cause)
}

object wm {
    val a: Charset = Charsets.UTF_8
}
