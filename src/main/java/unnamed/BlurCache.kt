/*
 * Loads an image with Glide into a view and, once the bitmap arrives, keeps a downscaled, blurred
 * copy in memory under the hash of its key. loadBlurred passes the URL to cacheBlur. cacheBlur
 * marks the key as pending and hands the work to MainThreadRunner. blurInBackground stores the
 * result and clears the pending mark, and showCached later puts the stored blur into a view. Keys
 * are String.hashCode values, so two strings with equal hashes share one slot.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 模糊图片缓存工具类
 */
class BlurCache(
    @param:FloatRange(from = 0.0, fromInclusive = false, to = 25.0)
    val radius: Float,
    @param:FloatRange(from = 0.0, fromInclusive = false, to = 1.0)
    val scale: Float
) {
    val cacheTag: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Maps a key hash to its blurred bitmap. Entries stay until clearCache runs.
     */
    private val bitmapCache = mutableMapOf<Int, Bitmap>()
    /**
     * Hashes whose blur has been scheduled but has not finished yet.
     */
    private val pendingKeys = mutableSetOf<Int>()

    fun clearCache() {
        bitmapCache.clear()
    }

    fun loadBlurred(context: Context, view: ImageView, url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                // Returning false leaves failure handling to Glide's default behaviour.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ) = false

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let { cacheBlur(it, url) }
                    // Returning false lets Glide still put the unblurred bitmap into the view,
                    // while the blur is prepared alongside.
                    return false
                }
            })
            .into(view)
    }

    /**
     * Does nothing when no blur is stored for the key, so the view keeps its current image.
     */
    fun showCached(view: ImageView, key: String) {
        bitmapCache[key.hashCode()]?.let {
            view.setImageBitmap(it)
        }
    }

    fun cacheBlur(bitmap: Bitmap, key: String) {
        // A key already scheduled is skipped, so a second load of the same URL does not start a
        // second blur.
        if (pendingKeys.contains(key.hashCode())) {
            val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            return
        }
        // Work is scheduled only when no result is stored, so a URL that has already been blurred
        // is not processed again.
        if (!bitmapCache.containsKey(key.hashCode())) {
            val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            pendingKeys.add(key.hashCode())
            MainThreadRunner.execute {
                blurInBackground(bitmap, this, key)
            }
        }
    }

    companion object {
        private fun blurInBackground(
            bitmap: Bitmap,
            blur: BlurCache,
            key: String
        ) {
            // 先缩小到 1/8 再模糊
            val scaledBitmap = try {
                // Scales each side by 0.125 with rounding; for example, 800x600 becomes 100x75.
                val scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(bitmap.width * 0.125f),
                    Math.round(bitmap.height * 0.125f),
                    false
                )

                // Falls back to the full-size bitmap when scaling gives no result or throws.
                scaled ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap
            }

            // Uses the radius given to the constructor.
            val finalBitmap = ImageUtils.renderScriptBlur(scaledBitmap, blur.radius)

            // A null blur leaves no entry, so a later cacheBlur for the same key schedules the
            // blur again.
            if (finalBitmap != null) {
                blur.bitmapCache[key.hashCode()] = finalBitmap
            }

            val log = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            // The pending mark is removed even when the blur failed.
            blur.pendingKeys.remove(key.hashCode())
        }
    }
}
