/*
 * Adapts a third-party native ad object to the shared native ad controller. It maps the ad's
 * description, image list, icon URL, action text, source and app name onto the controller's
 * getters. Once views are registered, click and show callbacks from the ad become the controller's
 * click and exposure events. Registration goes through onRegisterViews, either called directly or
 * from prepareAdView when a reflective method lookup fails. The video view is built with sound
 * off.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends NativeAdController<KsNativeAd> {

    public KsNativeAdWrapper(KsNativeAd host, AdListener5 adListener) {
        super(host, adListener);
    }

    @Override
    public void render() {

    }

    @Override
    public String getTitle() {
        // The ad description serves as the title, while getDescription returns fixed decoded text.
        return host.getAdDescription();
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getIconResId() {
        return R.drawable.ygsdk_kuaishou_ad_tag;
    }

    @Override
    public List<String> getImageUrls() {
        // Image URLs are collected once and kept in the keywords field, so later calls return the
        // same list even if the ad's images change. A null image list yields an empty list rather
        // than null.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<KsImage> list = host.getImageList();
            if (list != null) {
                for (KsImage image : list) {
                    keywords.add(image.getImageUrl());
                }
            }
        }
        return keywords;
    }

    @Override
    public String getIconUrl() {
        return host.getAppIconUrl();
    }

    @Override
    public String getCallToAction() {
        String action = host.getActionDescription();
        // Null or empty action text falls back to fixed decoded text.
        if (TextUtils.isEmpty(action)) {
            action = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return action;
    }

    @Override
    public String getAdLabel() {
        return host.getAdSource();
    }

    @Override
    public View getAdView() {
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        return host.getVideoView(AppBootstrap2.getApplication(), config);
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        boolean rst = true;
        try {
            // getDeclaredMethod finds only methods declared on NativeAdController itself, not
            // inherited ones. The Method it returns is discarded, and only success or failure
            // matters.
            NativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            rst = false;
        }
        // After a failed lookup, the single click view is wrapped in a list and registered here.
        // After a successful lookup this method registers nothing.
        if (!rst) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterViews(viewGroup, clickViews);
        }

    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        // Nothing is registered when there is no host or no click view, even though the parameters
        // are annotated NonNull.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, use the first click view itself or its parent
            if (viewGroup == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    viewGroup = (ViewGroup) clickView.getParent();
                } else {
                    // With neither a container nor a parent, registration goes ahead with a null
                    // container.
                    viewGroup = null;
                }
            }
            // Download dialog callbacks are left empty, and handleDownloadDialog returns false.
            host.registerViewForInteraction(viewGroup,
                    clickViews, new KsNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                            postAdClick();
                        }

                        @Override
                        public void onAdShow(KsNativeAd ksNativeAd) {
                            postAdExposed();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            return false;
                        }
                    });
        }
    }

    @Override
    public boolean isVideoAd() {
        // Only interaction type 1 counts as a video ad.
        return host.getInteractionType() == 1;
    }

    @Override
    public String getBrandName() {
        return host.getAppName();
    }

    public KsNativeAd getNativeAd() {
        return host;
    }
}
