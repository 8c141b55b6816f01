/*
 * Holds shared strings and two integer report codes as static fields that Java callers can read
 * directly. Each string is computed once by StringDecoder.decode when its holder class is
 * initialised, so the decoding cost is paid on first access and never again. The values are
 * grouped by nesting: one top-level default text, thirty-one numbered entries in StringConstants,
 * and the integer codes in ReportTypes.
 */
package unnamed

class AppConstants2 {

    companion object {
        @JvmField
        val defaultText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Its thirty-one fields are static fields of AppConstants2.StringConstants and are all
     * initialised together the first time any one of them is read. An exception from any decode
     * call would therefore fail initialisation of the whole class, not just the one field.
     */
    class StringConstants {
        companion object {
            @JvmField
            val constant01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant05: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant06: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant07: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant08: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant09: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val constant31: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * These are declared const, so the compiler inlines 1 and 2 into every caller. Changing a
     * value means recompiling each module that uses it.
     */
    class ReportTypes {
        companion object {
            const val typeOne = 1
            const val typeTwo = 2
        }
    }
}
