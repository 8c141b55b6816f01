/*
 * Holds one shared key string, decoded once when the companion object is first used.
 */
package unnamed

/**
 * Key 常量持有者
 */
class KeyHolder {
    companion object {
        val key: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
