package unnamed

class StorageConfig {
    companion object {
        @JvmField
        val storageKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
