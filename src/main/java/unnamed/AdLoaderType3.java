/*
 * Loads, prices and shows one native express feed ad through the com.qq.e SDK as one bidding
 * source. onLoadStarted sizes the request to the slot container and asks for one ad. onADLoaded
 * keeps the first returned view in adView, applies its eCPM and extras and signals success, while
 * empty or failed loads go on through loadNext. adView is the state shared afterwards:
 * startLoading and requestAd send win and loss notices on it, showAd renders it into the
 * container, and fetchAdObject reads bid JSON out of it by reflection, so all of them rely on a
 * prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通原生模板信息流
 */
public class AdLoaderType3 extends BiddingRewardAd {

    /**
     * Set only in onADLoaded, to the first returned view, and null until a load succeeds;
     * destroyAdView does not clear it.
     */
    private NativeExpressADView adView;

    /**
     * Passes everything to BiddingRewardAd and does no setup of its own, so adView starts null.
     */
    public AdLoaderType3(Context context,
                         AdLoaderBase adLoader,
                         PositionConfigBean.PositionConfigItem positionConfig,
                         AdListener5 listener,
                         AdSlotState adSlotState,
                         String traceId) {
        super(context, adLoader, positionConfig, listener, adSlotState, traceId);
    }

    /**
     * Returns the JSON that extractBidJson pulls from the loaded view; a reflection failure or a
     * null adView propagates as the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // Each method times its body and prints the elapsed milliseconds only when they exceed the
        // fixed threshold in the comparison.
        long method_total_start_time = System.currentTimeMillis();
        JSONObject result = extractBidJson();
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports this source as having lost: with a loaded view it logs the source name, ad id, bid
     * type and price, then sends a loss notification with maxPrice, the fixed value 1 and bidType.
     * Before a successful load it does nothing.
     */
    @Override
    public void requestAd(String bidType, int maxPrice) {
        long method_total_start_time = System.currentTimeMillis();
        if (adView != null) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice);
            adView.sendLossNotification(maxPrice, 1, bidType);
        }
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notification carrying computedPrice, the price held by the base class; does
     * nothing while no view has been loaded.
     */
    @Override
    public void startLoading() {
        long method_total_start_time = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(computedPrice);
        }
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK listener, picks a context and a width, then requests one ad. Results arrive
     * later through the listener callbacks, not through this method.
     */
    @Override
    public void onLoadStarted() {
        long method_total_start_time = System.currentTimeMillis();
        // Clicks, closes and exposures are passed on to adListener only when it is set; load
        // outcomes update adView and the base class state.
        NativeExpressAD.NativeExpressADListener nativeAdListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADClicked(NativeExpressADView view) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdExposure();
                }
                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is only logged; no listener is told.
            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill and goes to loadNext, the same route as
                // onNoAD.
                if (views == null || views.isEmpty()) {
                    loadNext();
                } else {
                    // Only the first view is kept, which matches the single ad asked for by
                    // loadAD(1).
                    adView = views.get(0);
                    AdData adData = adView.getBoundData();
                    // Price and level are applied only when bound data exists; without it no price
                    // is applied here.
                    if (adData != null) {
                        applyPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    handleExtras(adView.getExtraInfo());
                    // loadSucceeded is set whether or not a listener exists, but notifyLoadSuccess
                    // runs only when adListener is non-null.
                    loadSucceeded = true;
                    if (adListener != null) {
                        notifyLoadSuccess();
                    }
                }
                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reports with the arguments "", 0 and 3 and moves to the next source, then stores
                // the error code and message joined into one text.
                reportUrl("", 0, 3);
                loadNext();
                setErrorMessage(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A render failure is only logged; it neither calls loadNext nor sets an error
            // message.
            @Override
            public void onRenderFail(NativeExpressADView view) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A render success is only logged as well; display goes on in showAd.
            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                long method_total_start_time = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long method_total_end_time = System.currentTimeMillis();
                long method_total_time = method_total_end_time - method_total_start_time;
                if (method_total_time > 1716177178590L) {
                    System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Uses the activity from the base class when there is one and falls back to the
        // constructor's context otherwise.
        Context adRequestContext = getActivity();
        if (adRequestContext == null) {
            adRequestContext = context;
        }

        // Width is in dp: 320 by default, or the container's width minus its padding when that is
        // known. Example: a 1080 px container with 30 px padding on each side gives 1020 px, which
        // SizeUtils.px2dp turns into 340 dp at density 3. A container that is not laid out yet
        // reports width 0, so the default is used.
        int width = 320;
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup viewGroup = adSlotState.getContainer();
            width = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (width <= 0) {
                width = 320;
            } else {
                width = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD expressAD;
        // A non-empty requestId goes to the five-argument constructor; otherwise the four-argument
        // form is used. AUTO_HEIGHT leaves the height to the SDK.
        if (TextUtils.isEmpty(requestId)) {
            expressAD = new NativeExpressAD(adRequestContext, new ADSize(width, ADSize.AUTO_HEIGHT)
                    , adId
                    , nativeAdListener);
        } else {
            expressAD = new NativeExpressAD(adRequestContext, new ADSize(width, ADSize.AUTO_HEIGHT)
                    , adId
                    , nativeAdListener
                    , requestId);
        }
        // Video ads use autoplay policy value 0 and start muted.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        expressAD.setVideoOption(videoOption);
        // Asks for exactly one ad.
        expressAD.loadAD(1);
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports ready, even before any view has loaded; showAd does its own check for a
     * missing view.
     */
    @Override
    public boolean isReady() {
        long method_total_start_time = System.currentTimeMillis();
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long method_total_start_time = System.currentTimeMillis();
        // Stops when nothing is loaded or the view already has a parent, so a second call does not
        // attach the same view twice, which Android's addView rejects with IllegalStateException.
        if (adView == null || adView.getParent() != null) {
            return;
        }
        if (adSlotState == null) {
            return;
        }
        // The container comes from adSlotState, the same one whose width sized the request in
        // onLoadStarted.
        ViewGroup container = adSlotState.getContainer();
        if (container == null) {
            return;
        }
        // 渲染广告展示视图
        adView.render();

        // The rendered ad goes into a new FrameLayout that is as wide as the container and as tall
        // as its content, centered in the container.
        ViewGroup.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout parent = new FrameLayout(activity);
        ((FrameLayout.LayoutParams) params1).gravity = Gravity.CENTER;
        // 添加广告布局
        container.addView(parent, params1);

        // Inside the wrapper the ad view keeps its own size and is centered; the wrapper, the ad
        // view and destroyAdView are then handed to ViewRemoveHelper.
        ViewGroup.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) params2).gravity = Gravity.CENTER;
        // 添加广告布局
        parent.addView(adView, params2);

        // 在广告移除时，销毁广告视图
        ViewRemoveHelper.addRemoveListener(parent, adView, this::destroyAdView);
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁广告视图
     */
    private void destroyAdView() {
        // Calls destroy on the SDK view but keeps the reference in adView, so later win, loss or
        // show calls still see a non-null view.
        long method_total_start_time = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks four private fields, starting at adView: one on the view's class, one on that value's
     * class, then one declared on the superclass of each of the next two values, and casts the
     * last to JSONObject. Field names come from StringDecoder.
     */
    public JSONObject extractBidJson() throws Throwable {
        long method_total_start_time = System.currentTimeMillis();
        // Needs a loaded adView and non-null values at every step: otherwise getClass() throws
        // NullPointerException, and a failed lookup or cast also throws, all passed up to
        // fetchAdObject.
        NativeExpressADView targetObj = adView;
        Object tmp1 = ReflectUtil.getFieldValue(targetObj, targetObj.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tmp2 = ReflectUtil.getFieldValue(tmp1, tmp1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tmp3 = ReflectUtil.getFieldValue(tmp2, tmp2.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject tmp4 = (JSONObject) ReflectUtil.getFieldValue(tmp3, tmp3.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long method_total_end_time = System.currentTimeMillis();
        long method_total_time = method_total_end_time - method_total_start_time;
        if (method_total_time > 1716177178590L) {
            System.out.println(method_total_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp4;
    }
}
