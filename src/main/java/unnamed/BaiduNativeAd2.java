/*
 * Adapts a Baidu SDK NativeResponse, held in the inherited host field, to NativeAdController, so
 * shared ad code can read its title, images, icon and call-to-action text. Video ads get a lazily
 * built XNativeView from getAdView, which needs the context given to the constructor. Tracking
 * starts in onRegisterViews: it hands the views to the SDK and forwards the SDK's exposure and
 * click callbacks to postAdExposed and postAdClick. prepareAdView sends a single click view there
 * when its reflective check finds no matching method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdController<NativeResponse> {
    /**
     * Built by the first getAdView call that qualifies and then reused, so the player is set up
     * and rendered once per ad object.
     */
    public XNativeView nativeVideoView;
    private Context context;

    public BaiduNativeAd2(Context context, NativeResponse response, AdListener5 adListener) {
        super(response, adListener);
        setContext(context);
    }

    @Override
    public String getTitle() {
        return host.getDesc();
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void render() {

    }


    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup vgAdContainer, @NonNull List<View> clickViews) {

        // Returns without registering when there is no response or no click view, so neither
        // exposure nor click is ever reported for this ad.
        if (host == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        final View exposureView;
        // With no container given, the first click view picks one: a ViewGroup is used directly,
        // otherwise its parent is used. For example, a lone button inside a FrameLayout makes the
        // FrameLayout both container and exposure view, while a button with no parent leaves both
        // null.
        if (vgAdContainer == null) {
            View topView = clickViews.get(0);
            if (topView instanceof ViewGroup) {
                exposureView = topView;
                vgAdContainer = (ViewGroup) topView;
            } else if (topView.getParent() != null) {
                vgAdContainer = (ViewGroup) topView.getParent();
                exposureView = vgAdContainer;
            } else {
                exposureView = null;
                vgAdContainer = null;
            }
        } else {
            exposureView = vgAdContainer;
        }

        // The same list is passed to the SDK as both the click views and the creative views.
        host.registerViewForInteraction(vgAdContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

            @Override
            public void onADExposed() {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The impression is recorded against the view chosen above before the shared
                // exposure callback runs.
                host.recordImpression(exposureView);
                postAdExposed();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onADStatusChanged() {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                postAdClick();
            }

            @Override
            public void onAdUnionClick() {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public String getAdSource() {
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + host.getBaiduLogoUrl());
        return host.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Filled on the first call and returned unchanged afterwards. A single image URL wins over
        // the multi-picture list, and with neither the cached list stays empty for all later
        // calls.
        if (keywords == null) {
            keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                keywords.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                keywords.addAll(host.getMultiPicUrls());
            }
        }
        return keywords;
    }

    @Override
    public String getIconUrl() {
        return host.getIconUrl();
    }

    @Override
    public String getCallToAction() {
        // Ads whose action type is 2 get the download label and all others get the detail label.
        int actionTypeRsid = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap2.getApplication().getResources().getString(actionTypeRsid);
    }

    @Override
    public String getAdLabel() {
        return host.getBrandName();
    }

    @Override
    public View getAdView() {
        // Only a non-empty video URL together with a positive duration yields a view, so image ads
        // always get null here.
        if (!TextUtils.isEmpty(host.getVideoUrl())
                && host.getDuration() > 0) {

            if (context == null) {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            if (nativeVideoView == null) {
                nativeVideoView = new XNativeView(context);
                nativeVideoView.setShowProgress(true);
                nativeVideoView.setProgressBarColor(Color.GRAY);
                nativeVideoView.setProgressBackgroundColor(Color.BLACK);
                nativeVideoView.setProgressHeightInDp(1);
                nativeVideoView.setNativeItem(host);
                nativeVideoView.render();
            }
            return nativeVideoView;
        }
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup vgAdContainer, @NonNull View clickView) {

        boolean isDefaultNavidad;
        try {
            // Looks up a method declared directly on NativeAdController that takes a ViewGroup and
            // a List. If it is absent, the single click view is wrapped in a list and registered
            // here; if it is present, this method does nothing further.
            NativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isDefaultNavidad = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isDefaultNavidad = false;
        }
        if (!isDefaultNavidad) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterViews(vgAdContainer, clickViews);
        }
    }

    @Override
    public String getBrandName() {
        return host.getTitle();
    }

    @Override
    public boolean isVideoAd() {
        //获取广告的操作类型：2-下载应用
        return host.getAdActionType() == 2;
    }
}
