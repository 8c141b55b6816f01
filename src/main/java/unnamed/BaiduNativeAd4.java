/*
 * Adapts an SDK native ad response to the NativeAdController interface used by the rest of the
 * program. The getters map response fields onto the controller's fields, and getAdView lazily
 * builds a single media view that needs a context set first. prepareAdView may fall through to
 * onRegisterViews, which registers the container and click views with the response. That
 * registration forwards exposure and click callbacks to the base class through postAdExposed and
 * postAdClick.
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

public class BaiduNativeAd4 extends NativeAdController<NativeResponse> {
    /**
     * Created on the first getAdView call and returned unchanged afterwards.
     */
    private XNativeView xNativeView;

    /**
     * May be replaced through setContext, but getAdView uses it only while xNativeView is still
     * null.
     */
    private Context context;

    public BaiduNativeAd4(Context context, NativeResponse nativeResponse, AdListener5 adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void render() {

    }

    @Override
    public String getTitle() {
        // The title comes from the response's description field.
        return host.getDesc();
    }

    @Override
    public String getBrandName() {
        // The brand name comes from the response's title field.
        return host.getTitle();
    }

    @Override
    public boolean isVideoAd() {
        // An action type of 2 counts as video, which also makes getCallToAction return the
        // download label.
        return host.getAdActionType() == 2;
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdSource() {
        return host.getBaiduLogoUrl();
    }

    @Override
    public String getAdLabel() {
        return host.getBrandName();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in keywords, so later changes to the response are not
        // picked up. A single image URL wins over the multi-picture list. If neither is present,
        // an empty list is cached and returned.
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
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getCallToAction() {
        int resId;
        if (isVideoAd()) {
            resId = R.string.baidu_ad_btn_ad_download;
        } else {
            resId = R.string.baidu_ad_btn_ad_detail;
        }
        return AppContext.getApplication().getResources().getString(resId);
    }

    @Override
    public View getAdView() {
        // Without a context no view can be built, so this logs a warning and returns null.
        if (context == null) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (xNativeView == null) {
            // The progress bar is set to 1 dp, gray on black, and the response is bound with
            // setNativeItem before render is called.
            xNativeView = new XNativeView(context);
            xNativeView.setShowProgress(true);
            xNativeView.setProgressBarColor(Color.GRAY);
            xNativeView.setProgressBackgroundColor(Color.BLACK);
            xNativeView.setProgressHeightInDp(1);
            xNativeView.setNativeItem(host);
            xNativeView.render();
        }
        return xNativeView;
    }

    @Override
    public void prepareAdView(@NonNull ViewGroup nativeAdView, @NonNull View clickView) {
        // Register here only when the base class does not declare the list-based registration method
        boolean hasParentView = false;
        // Looks up a method on NativeAdController with two parameters, ViewGroup and List. If the
        // lookup succeeds, no registration happens here. If it throws, the stack trace is printed
        // and registration below still runs.
        try {
            NativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            hasParentView = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasParentView) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterViews(nativeAdView, clickViews);
        }
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup nativeAdView, @NonNull List<View> clickViews) {
        // A null host or a null or empty click list makes registration a no-op.
        if (host == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        // With no container given, the first click view stands in if it is a ViewGroup; otherwise
        // its parent is cast to ViewGroup, and the container stays null if there is no parent.
        if (nativeAdView == null) {
            View view = clickViews.get(0);
            if (view instanceof ViewGroup) {
                nativeAdView = (ViewGroup) view;
            } else if (view.getParent() != null) {
                nativeAdView = (ViewGroup) view.getParent();
            } else {
                nativeAdView = null;
            }
        }
        // The parameter may have been reassigned above, so an effectively final copy is needed for
        // the anonymous listener to capture it.
        ViewGroup finalNativeAdView = nativeAdView;
        // The same list is passed as both click views and creative views.
        host.registerViewForInteraction(nativeAdView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Records the impression against the resolved container, then notifies the base
                // class.
                host.recordImpression(finalNativeAdView);
                postAdExposed();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdClick() {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                postAdClick();
            }

            @Override
            public void onAdUnionClick() {

            }
        });
    }
}
