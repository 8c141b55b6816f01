package unnamed

import java.util.TreeSet

/** Sorted-set makers: the elements keep their natural order and stand once. */
object CollectionsUtil {

    @JvmStatic
    fun <T : Comparable<T>> newTreeSet(): TreeSet<T> = TreeSet()

    @JvmStatic
    fun <T : Comparable<T>> treeSetOf(elements: Array<T>): TreeSet<T> = TreeSet<T>().apply { addAll(elements) }

    @JvmStatic
    fun <T : Comparable<T>> sortedSetOf(vararg elements: T): TreeSet<T> = TreeSet<T>().apply { addAll(elements) }
}
