/*
 * Holds thirteen mutable on/off flags that all start false, lets callers switch on a fixed subset
 * in one call, and renders every flag as text. Callers can set any flag directly, then optionally
 * call enableDefaults; toString only reads the current values.
 */
package unnamed

/**
 * Equality, hashCode and copy cover all thirteen constructor flags; because they are vars, a
 * shared instance reflects later changes.
 */
data class FeatureFlags(
    var alpha: Boolean = false,
    var bravo: Boolean = false,
    var charlie: Boolean = false,
    var delta: Boolean = false,
    var echo: Boolean = false,
    var foxtrot: Boolean = false,
    var golf: Boolean = false,
    var hotel: Boolean = false,
    var india: Boolean = false,
    var juliet: Boolean = false,
    var kilo: Boolean = false,
    var lima: Boolean = false,
    var mike: Boolean = false,
) {

    /**
     * Sets only alpha, echo, foxtrot and golf to true and never clears the others, so repeated
     * calls change nothing further.
     */
    fun enableDefaults() {
        alpha = true
        echo = true
        foxtrot = true
        golf = true
    }

    /**
     * Replaces the generated toString: each flag is appended in declaration order after a piece
     * returned by StringDecoder.decode.
     */
    override fun toString(): String =
        buildString {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(alpha)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(bravo)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(charlie)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(delta)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(echo)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(foxtrot)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(golf)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(hotel)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(india)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(juliet)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(kilo)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(lima)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(mike)
            // The closing parenthesis is a literal rather than a decoded piece.
            append(")")
        }
}
