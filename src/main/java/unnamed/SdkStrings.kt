/*
 * Holds six string constants, each decoded from its own pair of byte arrays by
 * StringDecoder.decode. All six are built together when the object initializes, even if only one
 * is read. @JvmField exposes them to Java as plain static fields.
 */
package unnamed

/**
 * 字符串常量
 */
object SdkStrings {
    @JvmField
    val keyPrefix: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val keySuffix: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val defaultLabel: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val errorMessage: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val separator: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val fileName: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
