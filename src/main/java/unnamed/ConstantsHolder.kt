/*
 * Exposes two strings computed once by StringDecoder.decode when the companion object is
 * initialized.
 */
package unnamed

/** Holds two encoded string constants. */
class ConstantsHolder {

    companion object {
        @JvmField
        val NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
