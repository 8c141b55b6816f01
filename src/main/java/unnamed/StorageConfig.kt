/*
 * Supplies a documents directory path under the application's files directory, plus a decoded
 * storage key. Paths builds the path when it is first accessed, so AppDialogUtils must already
 * have an application by then.
 */
package unnamed

class StorageConfig {

    /** 应用的存储目录 */
    object Paths {
        /** 图片等文档的磁盘缓存目录（应用私有 files 目录下） */
        @JvmField
        val documentsDir: String = java.io.File(AppDialogUtils.getApplication().filesDir, "documents").path
    }
    companion object {
        @JvmField
        val storageKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
