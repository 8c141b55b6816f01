/*
 * With Kotlin ==, two nulls are the same; otherwise equals decides.
 */
package unnamed

/** Null-safe comparisons. */
object CompareUtils {
    @JvmStatic
    fun isSame(a: Any?, b: Any?): Boolean = a == b
}
