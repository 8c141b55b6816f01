/*
 * Builds the news feed fragments of the DPSdk content SDK and wires listener wrappers into them,
 * so that feed and ad callbacks also produce EventReporter3 events tagged with a ContentConfig.
 * Each factory method builds DPWidgetNewsParams, asks DPSdk.factory() for a widget, takes its
 * Fragment, then sends one creation event. NewsEventForwarder and AdEventForwarder sit between the
 * SDK and an inner delegate listener and report on item click, first refresh finish and ad show.
 * The nested empty listeners serve as those delegates. The tabbed feed gets only the news
 * forwarder, while the single-tab feed also wraps its ads, so in this file ad-show events come
 * only from the single-tab feed.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class DpNewsFragmentFactory {
    /**
     * Returns the multi-tab feed fragment. The news forwarder keeps contentConfig for the life of
     * the fragment, so later click and refresh events reuse this same object.
     */
    fun createNewsTabsFragment(contentConfig: ContentConfig): Fragment {
        val realListener = EmptyNewsListener()
        // A fresh forwarder per call keeps the first-refresh flag per fragment, so a second
        // fragment reports its own first refresh.
        val dpWidgetNewsParamsWrapper = NewsEventForwarder(contentConfig, realListener)
        val dpWidgetNewsParams = DPWidgetNewsParams.obtain()
            .listener(dpWidgetNewsParamsWrapper)
            .adListener(PassthroughAdListener())
        val newsFragment = DPSdk.factory()
            .createNewsTabs(dpWidgetNewsParams)
            .getFragment()
        // 创建完成后上报
        val event1 = EventReporter3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(contentConfig)
        // Sent only after getFragment returns, so if the SDK throws while building the widget, no
        // creation event goes out.
        event1.send()
        return newsFragment
    }

    /**
     * appChannel sets the channel category of the single tab. The rest mirrors
     * createNewsTabsFragment, except that both listeners are wrapped, so ad shows are reported
     * too.
     */
    fun createNewsOneTabFragment(appChannel: String, contentConfig: ContentConfig): Fragment {
        val eventNewsParamsWrapper = NewsEventForwarder(contentConfig, PlainNewsListener())
        // Shares contentConfig with the news forwarder, so a sourceId written on an ad show also
        // appears on later click and refresh events of this fragment.
        val adParamsWrapper = AdEventForwarder(contentConfig, EmptyAdListener())
        val allTabParams = DPWidgetNewsParams.obtain()
            .channelCategory(appChannel)
            .showRefreshAnim(true)
            .listener(eventNewsParamsWrapper)
            .adListener(adParamsWrapper)
        val newsFragment = DPSdk.factory()
            .createNewsOneTab(allTabParams)
            .getFragment()
        // 创建完成后上报
        val event1 = EventReporter3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(contentConfig)
        event1.send()
        return newsFragment
    }


    /**
     * 包装广告监听，转发回调并在广告展示时带上config上报
     */
    class AdEventForwarder(
        private var config: ContentConfig,
        private var delegate: IDPAdListener
    ) : IDPAdListener() {
        /**
         * A swapped delegate or config takes effect from the next callback onward.
         */
        fun setDelegate(delegate: IDPAdListener) { this.delegate = delegate }
        fun getDelegate() = delegate
        fun setConfig(config: ContentConfig) { this.config = config }
        fun getConfig() = config

        /**
         * Pattern of the forwarding callbacks: the base class handles the call first, then the
         * same map is handed unchanged to delegate.
         */
        override fun onDPAdClicked(p0: Map<String?, Any?>?) {
            super.onDPAdClicked(p0)
            delegate.onDPAdClicked(p0)
        }

        override fun onDPAdFillFail(p0: Map<String?, Any?>?) {
            super.onDPAdFillFail(p0)
            delegate.onDPAdFillFail(p0)
            p0?.let {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }
        }

        override fun onDPAdPlayComplete(p0: Map<String?, Any?>?) {
            super.onDPAdPlayComplete(p0)
            delegate.onDPAdPlayComplete(p0)
        }

        override fun onDPAdPlayContinue(p0: Map<String?, Any?>?) {
            super.onDPAdPlayContinue(p0)
            delegate.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayPause(p0: Map<String?, Any?>?) {
            super.onDPAdPlayPause(p0)
            delegate.onDPAdPlayPause(p0)
        }

        override fun onDPAdPlayStart(p0: Map<String?, Any?>?) {
            super.onDPAdPlayStart(p0)
            delegate.onDPAdPlayStart(p0)
        }

        override fun onDPAdRequest(p0: Map<String?, Any?>?) {
            super.onDPAdRequest(p0)
            p0?.let {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }
        }

        override fun onDPAdRequestFail(p0: Int, p1: String?, p2: Map<String?, Any?>?) {
            super.onDPAdRequestFail(p0, p1, p2)
            // The Int and String arguments reach delegate in the same order as received.
            delegate.onDPAdRequestFail(p0, p1, p2)
            p2?.let {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
            }
        }

        override fun onDPAdRequestSuccess(p0: Map<String?, Any?>?) {
            super.onDPAdRequestSuccess(p0)
            delegate.onDPAdRequestSuccess(p0)
            p0?.let {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }
        }

        override fun onDPAdShow(p0: Map<String?, Any?>?) {
            super.onDPAdShow(p0)
            // 广告展示时直接在这里上报
            delegate.onDPAdShow(p0)
            // The event is built before the map is read. If p0 is null or holds no String under
            // the key, the config is sent with whatever sourceId it already held.
            val eventBuilder = EventReporter3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val sendConfig = config
            p0?.let {
                val sourceId = (it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                if(sourceId is String) {
                    // sendConfig is the same object as config, so this write changes the stored
                    // config, not a copy, and the value stays for every later event that uses it.
                    sendConfig.sourceId = sourceId
                }
            }
            eventBuilder.setContentConfig(sendConfig).send()
        }
    }

    /**
     * 包装新闻监听，转发回调并上报点击和首次刷新完成事件
     */
    class NewsEventForwarder(
        private var config: ContentConfig,
        private var delegate: IDPNewsListener
    ) : IDPNewsListener() {
        /**
         * True until the first onDPRefreshFinish; later refreshes skip the report.
         */
        private var firstInitSucc = true
        fun setDelegate(delegate: IDPNewsListener) { this.delegate = delegate }
        fun getDelegate() = delegate
        fun setConfig(config: ContentConfig) { this.config = config }
        fun getConfig() = config


        /**
         * 点击分享时回调，取出分享参数交给分享工具处理
         */
        override fun onDPNewsClickShare(p0: Map<String?, Any?>?): Boolean {
            // A null map skips sharing entirely but still leads to the true return below.
            if (p0 != null) {
                try {
                    // A missing key or a non-String value makes the cast throw, and the empty
                    // catch then drops the share without any report.
                    val shareUrl = (p0.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String)
                    val platform = (p0.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as String)
                    // Arguments go platform first, then url, the reverse of the order in which
                    // they are read.
                    AppDialogUtils.shareText(platform, shareUrl)

                } catch (e:Exception) {}
            }
            // 返回true表示拦截SDK默认分享
            return true
        }

        override fun onDPNewsDetailEnter(p0: Map<String?, Any?>?) {
            delegate.onDPNewsDetailEnter(p0)
        }

        override fun onDPNewsDetailExit(p0: Map<String?, Any?>?) {
            delegate.onDPNewsDetailExit(p0)
        }

        override fun onDPNewsDetailExitOnce(p0: Map<String?, Any?>?) {
            delegate.onDPNewsDetailExitOnce(p0)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(p0: MutableMap<String?, Any?>?, p1: IDPNativeData?) {
            delegate.onDPNewsFavor(p0, p1)
        }

        override fun onDPNewsFilter(p0: MutableList<MutableMap<String?, Any?>?>?): MutableList<Long>? {
            // The delegate's list is returned as it is, null included, so the SDK sees exactly
            // what the delegate decided to filter.
            return delegate.onDPNewsFilter(p0)
        }

        override fun onDPNewsItemClick(p0: MutableMap<String?, Any?>?) {
            // The click is reported and DetailPageTimeTracker receives the config before the
            // delegate runs, so a delegate that throws cannot suppress the report.
            val sendConfig = config
            // 上报点击事件
            EventReporter3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(sendConfig)
                .send()
            DetailPageTimeTracker.setContentConfig(sendConfig)
            delegate.onDPNewsItemClick(p0)
        }

        override fun onDPNewsLike(p0: MutableMap<String?, Any?>?, p1: IDPNativeData?) {
            delegate.onDPNewsLike(p0, p1)
        }

        override fun onDPNewsOtherA(p0: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherA(p0)
        }

        override fun onDPNewsOtherB(p0: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherB(p0)
        }

        override fun onDPNewsOtherC(p0: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherC(p0)
        }

        override fun onDPNewsOtherD(p0: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherD(p0)
        }

        override fun onDPNewsOtherE(p0: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherE(p0)
        }

        override fun onDPNewsScrollTop(p0: MutableMap<String?, Any?>?) {
            delegate.onDPNewsScrollTop(p0)
        }

        override fun onDPNewsVideoDetailOrientation(p0: MutableMap<String?, Any?>?) {
            delegate.onDPNewsVideoDetailOrientation(p0)
        }

        override fun onDPRefreshFinish() {
            // Example: an initial load finishes, then a pull-to-refresh finishes. The first call
            // sends the event and clears the flag, and the second only reaches delegate.
            if (firstInitSucc) {
                firstInitSucc = false
                // 首次刷新完成后埋点
                val sendConfig = config
                val event1 = EventReporter3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setContentConfig(sendConfig)
                event1.send()
            }
            // Delegate is called on every refresh finish, whether or not it is the first.
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(p0: MutableMap<String?, Any?>?) {
            delegate.onDPRelatedNewsClick(p0)
        }

        override fun onDPStickView(p0: Context, p1: ViewGroup?): View? {
            // Whatever view the delegate returns, possibly null, is what the SDK receives as the
            // stick view.
            return delegate.onDPStickView(p0, p1)
        }

        override fun onDPVideoContinue(p0: MutableMap<String?, Any?>?) {
            delegate.onDPVideoContinue(p0)
        }

        override fun onDPVideoOver(p0: MutableMap<String?, Any?>?) {
            delegate.onDPVideoOver(p0)
        }

        override fun onDPVideoPause(p0: MutableMap<String?, Any?>?) {
            delegate.onDPVideoPause(p0)
        }

        override fun onDPVideoPlay(p0: MutableMap<String?, Any?>?) {
            delegate.onDPVideoPlay(p0)
        }
    }

    /**
     * Each override calls only super, so behaviour matches IDPAdListener itself. Used as the ad
     * listener of the tabbed feed.
     */
    class PassthroughAdListener: IDPAdListener() {
        override fun onDPAdClicked(p0: Map<String?, Any?>?) {
            super.onDPAdClicked(p0)
        }

        override fun onDPAdFillFail(p0: Map<String?, Any?>?) {
            super.onDPAdFillFail(p0)
        }

        override fun onDPAdPlayComplete(p0: Map<String?, Any?>?) {
            super.onDPAdPlayComplete(p0)
        }

        override fun onDPAdPlayContinue(p0: Map<String?, Any?>?) {
            super.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayPause(p0: Map<String?, Any?>?) {
            super.onDPAdPlayPause(p0)
        }

        override fun onDPAdPlayStart(p0: Map<String?, Any?>?) {
            super.onDPAdPlayStart(p0)
        }

        override fun onDPAdRequest(p0: Map<String?, Any?>?) {
            super.onDPAdRequest(p0)
        }

        override fun onDPAdRequestFail(p0: Int, p1: String?, p2: Map<String?, Any?>?) {
            super.onDPAdRequestFail(p0, p1, p2)
        }

        override fun onDPAdRequestSuccess(p0: Map<String?, Any?>?) {
            super.onDPAdRequestSuccess(p0)
        }

        override fun onDPAdShow(p0: Map<String?, Any?>?) {
            super.onDPAdShow(p0)
        }
    }

    /**
     * Bodyless subclass that keeps the base listener behaviour. It fills the delegate slot of the
     * single-tab news forwarder.
     */
    class PlainNewsListener : IDPNewsListener()
    /**
     * Delegate of the single-tab ad forwarder, with base behaviour only.
     */
    class EmptyAdListener: IDPAdListener()
    /**
     * Delegate of the tabbed feed's news forwarder, with base behaviour only.
     */
    class EmptyNewsListener : IDPNewsListener()
}
