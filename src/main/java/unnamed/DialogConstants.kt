/*
 * Holds one shared default text, decoded once when the companion object initializes.
 */
package unnamed

class DialogConstants {
    companion object {
        @JvmField
        val DEFAULT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
