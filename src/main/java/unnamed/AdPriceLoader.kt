/*
 * Loads an ad for a position and hands its price to a callback, whether the price arrives before
 * or after the callback is registered. loadAd clears the ready flag and starts a load; success, a
 * debug override and failure all end in setPrice, which stores the value under a lock and fires
 * any waiting callback. One shared instance lives in a holder object.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class AdPriceLoader private constructor() {

    private var adLoader: AdController2? = null
    private var priceCallback: ((Double) -> Unit)? = null
    private var lastPrice: Double = 0.0
    private var hasPrice = AtomicBoolean(false)
    private val lock = Any()

    companion object {
        val sharedInstance: AdPriceLoader = SharedHolder.instance
    }

    object SharedHolder {
        val instance = AdPriceLoader()
    }

    /**
     * True when the code matches any of the eight UserUtil checks (codes 4 and 9 through 15).
     */
    fun canShowAd(common_home: Int):  Boolean{
        return UserUtil.isCode4(common_home) || UserUtil.isCode9(common_home) || UserUtil.isCode13(common_home) || UserUtil.isCode11(common_home) ||UserUtil.isCode12(common_home) ||UserUtil.isCode10(common_home) || UserUtil.isCode14(common_home)|| UserUtil.isCode15(common_home)
    }

    fun loadAd(context: Context,common_home: String) {
        // Reset first, so onPriceReady calls made during this load wait for the new price instead
        // of getting the previous one.
        hasPrice.set(false)
        val adRequest = AdRequest().apply {
            setContext(context)
            setPositionId(common_home)
        }

        adLoader = AdController2(adRequest)
        adLoader!!.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // In debug builds, a non-empty ECPM value from the debug settings replaces the
                // real price.
                if (DebugConfig.isDebug()){
                    val debugEcmpValue = DramaDebug.getEcpmValue()
                    if (debugEcmpValue.isNotEmpty()){
                        setPrice(debugEcmpValue.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + debugEcmpValue.toDouble()
                        return
                    }
                }
                // Falls back to 0.0 when the loader or its ad info is null, so a price is still
                // set.
                val price = adLoader?.let {
                    it.adInfo?.let { adInfo ->
                        adInfo.price
                    } ?: 0.0
                } ?: 0.0
                setPrice(price)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastPrice
            }

            override fun onAdFailed(errorMessage: String?) {
                super.onAdFailed(errorMessage)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMessage
                // A failed load still reports 0.0, so a waiting callback is released rather than
                // left pending.
                setPrice(0.0)
            }
        })
        adLoader!!.loadAdWithTimeout(20000)
    }

    // 获取当前价格
    fun onPriceReady(callback: (Double) -> Unit) {
        synchronized(lock) {
            if (hasPrice.get()) {
                callback(lastPrice)
            } else {
                // Only one callback is held; a second call before the price arrives replaces the
                // first, which then never runs.
                priceCallback = callback // 将回调保存起来，等价格设置后立刻调用
            }
        }
    }

    // 设置广告价格
    fun setPrice(price: Double) {
        synchronized(lock) {
            lastPrice = price
            hasPrice.set(true)
            // 确保回调执行
            priceCallback?.invoke(lastPrice)
            // Cleared so each stored callback fires at most once.
            priceCallback = null
        }
    }

}
