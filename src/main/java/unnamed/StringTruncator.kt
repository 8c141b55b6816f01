/*
 * Cuts text longer than maxLength down to maxLength characters, ending in a decoded suffix.
 */
package unnamed

//截取字符串
object StringTruncator {
    fun truncate(input: String, maxLength: Int): String {
        return if (input.length > maxLength) {
            // Example: with a 10-character input and maxLength 8, the first 5 characters are kept,
            // then the suffix is added.
            input.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            input
        }
    }
}
