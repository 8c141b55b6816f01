package unnamed

class TextConstants {
    companion object {
        @JvmField
        val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
