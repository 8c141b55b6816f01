package unnamed

import java.util.Random

/**
 * Generates random strings from a fixed character pool.
 */
object RandomStringGenerator {

    /**
     * Returns a random string of the given length, taking each character
     * from the first 62 characters of the pool.
     */
    fun randomString(length: Int): String {
        val charPool: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val rng = Random()
        val sb = StringBuilder()
        repeat(length) {
            sb.append(charPool[rng.nextInt(62)])
        }
        return sb.toString()
    }

    /** Returns a random string of 16 characters. */
    fun getRandomId(): String = randomString(16)
}
