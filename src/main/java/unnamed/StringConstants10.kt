/*
 * Exposes four strings, each computed once by StringDecoder.decode when the object is initialized
 * and published as static fields through @JvmField.
 */
package unnamed

/** Holds four encoded string constants. */
object StringConstants10 {

    @JvmField
    val NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val DESCRIPTION: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
