/*
 * Three label strings exposed as static fields, each computed once by StringDecoder.decode when
 * LabelConstants is initialised.
 */
package unnamed

class LabelConstants {
    companion object {
        @JvmField
        val firstText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val thirdText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }
}
