/*
 * Exposes a preference name and a log tag as static Java fields, each decoded once when the
 * companion is first used.
 */
package unnamed

class SdkConfig3 {
    companion object {
        @JvmField
        val preferenceName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val logTag: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
