/*
 * Holds a tag, decoded once on first use and exposed to Java as a static field.
 */
package unnamed

object StringConstants2{
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
