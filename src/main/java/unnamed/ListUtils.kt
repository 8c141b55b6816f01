/*
 * Splits a list into consecutive pieces of at most size elements.
 */
package unnamed

class ListUtils {
    companion object {
        fun <T> chunked(list: List<T>, size: Int): List<List<T>> {
            var index = 0
            val listSize = list.size
            // This is ceiling division: 10 items with size 4 give (10+3)/4 = 3 chunks, covering
            // 0..4, 4..8 and 8..10. A size of 0 throws ArithmeticException.
            val chunkCount = (listSize + size - 1) / size
            val result = ArrayList<List<T>>(chunkCount)
            while (index < chunkCount) {
                val start = index * size
                val end = (index + 1) * size
                result.add(list.subList(start, if (end >= listSize) listSize else end))
                index++
            }
            return result
        }
    }

}
