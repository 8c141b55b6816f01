/*
 * Three strings, a plain text, a prefix and a key suffix, held as static fields that
 * StringDecoder.decode computes once at class initialisation.
 */
package unnamed

class TextConstants {
    companion object {
        @JvmField
        val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_SUFFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
