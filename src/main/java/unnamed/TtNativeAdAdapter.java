/*
 * Wraps a native ad from the ad SDK so the rest of the program can read its texts, images and
 * labels and bind it to views. Click and show events from the SDK are turned into the parent
 * class's postAdClick and postAdExposed calls, and download progress is handed to a listener built
 * from the loader given at construction. Several getters map SDK fields under different names, and
 * the image URL list is cached in an inherited field on first use. Each method ends with an
 * elapsed-time check that prints only past a fixed constant and never affects the returned value.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The type argument makes the inherited host field a TTNativeAd, which every getter here reads
 * directly.
 */
public class TtNativeAdAdapter extends NativeAdController<TTNativeAd> {

    /**
     * 当前ad关联的loader
     */
    private AdLoader adLoader;


    /**
     * The loader is kept only to build the download listener when views are registered.
     */
    public TtNativeAdAdapter(TTNativeAd host, AdListener5 adListener6, AdLoader adLoader) {
        super(host, adListener6);
        this.adLoader = adLoader;
    }

    /**
     * Returns the SDK ad's description text, not its title; getBrandName is the method that
     * returns the SDK title.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = host.getDescription();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    /**
     * Ignores the host and always returns the same decoded constant, whatever the ad.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Destroys the host ad instead of drawing it, and swallows any exception so a second call or
     * an already destroyed ad does not throw.
     */
    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            host.destroy();
        } catch (Exception ignored) {
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns the same drawable resource, whatever the ad.
     */
    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int tag = R.drawable.ygsdk_csj_ad_tag;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Binds the ad to views so the SDK reports clicks and exposure back through the parent's post
     * methods.
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing host or an empty view list ends the method quietly with nothing registered and
        // no error raised.
        if (host == null || clickableViews == null || clickableViews.size() <= 0) {
            // 参数错误，不继续进行了
        } else {
            // When no container is given, the first view is used if it is a ViewGroup, otherwise
            // its parent; if it has no parent, container stays null and registration continues
            // with null.
            if (container == null) {
                // 没有传container时，第0个元素是ViewGroup就直接使用它，否则使用它的父亲作为container；都获取不到，那就直接继续；
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup) firstView.getParent();
                }
            }
            // Two separate copies are made, so the SDK gets distinct lists for plain clicks and
            // creative clicks and the caller's list is not shared with it.
            List<View> clickViews = new ArrayList<>(clickableViews);
            List<View> creativeViews = new ArrayList<>(clickableViews);
            // The download listener is set before registration, so it is in place before any click
            // reaches the SDK.
            host.setDownloadListener(new AppDownloadListener(adLoader));
            // Every view is registered as both a click view and a creative view.
            host.registerViewForInteraction(container, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                //广告点击事件
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A plain click and a creative click both end in postAdClick, so the caller
                    // sees one kind of click event.
                    postAdClick();
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1716177178671L)
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                //广告创意点击事件
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Handled the same as onAdClicked; if the SDK reports both for one tap,
                    // postAdClick runs twice.
                    postAdClick();
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1716177178671L)
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                //广告展示事件
                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The SDK's show callback is the only path shown here that reports an
                    // exposure.
                    postAdExposed();
                    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedTime > 1716177178671L)
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The list is built only on the first call; later calls return that same list even if the
     * host's images change.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null host image list leaves an empty cached list, so this method never returns null.
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<TTImage> imageList = host.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    keywords.add(image.getImageUrl());
                }
            }
        }
        // The cached list itself is returned, not a copy, so a caller that edits it changes what
        // later calls return.
        List<String> result = keywords;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns null when the ad has no icon, so callers must null-check.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        TTImage icon = host.getIcon();
        if (icon != null) {
            String icon1 = icon.getImageUrl();
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1716177178671L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon1;
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * A null or empty button text is replaced by a decoded default, so the result is never empty
     * on that path.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String action = host.getButtonText();
        if (TextUtils.isEmpty(action)) {
            action = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return action;
    }

    /**
     * Returns the SDK's source field unchanged and may be null or empty.
     */
    @Override
    public String getAdLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = host.getSource();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return source;
    }

    /**
     * Starts from an empty string, so any failure below still returns "" rather than null.
     */
    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String extraParams = "";
        // The cast matches the type the class already declares for host.
        Map<String, Object> mediaExtraInfo = ((TTNativeAd) host).getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                // A missing entry leaves data null and the next line throws; that exception, like
                // a failed cast, is caught below and "" is returned.
                JSONObject data = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                extraParams = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extraParams;
    }

    /**
     * Returns the SDK's own view for the ad, which may be null for ads that do not supply one.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View adView = host.getAdView();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adView;
    }

    /**
     * Falls back to registering only the given view when the parent class does not declare the
     * method looked up below; otherwise it does nothing here.
     */
    @Override
    public void prepareAdView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射检查父类是否声明了指定的 (ViewGroup, List) 方法，未声明时改为以单个 view 注册
        boolean exist = true;
        try {
            // getDeclaredMethod only finds a method declared on NativeAdController itself with
            // exactly these parameter types, not an inherited one.
            NativeAdController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            exist = false;
            e.printStackTrace();
        }
        // When the method is missing, a warning is logged and the single view goes through
        // onRegisterViews, which may pick viewGroup or the view's parent as container.
        if (!exist) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> viewList = new ArrayList<>();
            viewList.add(view);
            onRegisterViews(viewGroup, viewList);
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the SDK title as the brand name, which pairs with getTitle returning the
     * description.
     */
    @Override
    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = host.getTitle();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the SDK interaction type equals 4; any other value, including other
        // interaction types, gives false.
        boolean isVideo = host.getInteractionType() == 4 ? true : false;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178671L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isVideo;
    }
}
