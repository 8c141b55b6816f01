/*
 * Binds one native ad's data into an inflated layout and registers that layout's views with the ad
 * for clicks. The constructor inflates the subclass's layout into rootView and then calls
 * initClickHandler, so subclass view getters already have rootView to search. setNativeDate reads
 * title, ad id, images and call-to-action from a NativeAdController. It fills only the views the
 * subclass returns as non-null, optionally adds a shake layer, then hands the banner container and
 * click views back to the controller. Shake, style and extras must be set before setNativeDate to
 * affect it; the AdLoadResult methods at the end expose the same views under other names.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractNativeAdRender implements AdLoadResult {

    public static final boolean ENABLE_TIMING_LOG = true;
    public static final boolean ENABLE_TRACE_LOG   = false;

    /**
     * The application context, not the one passed in, is kept, so holding the renderer does not
     * hold an activity.
     */
    private Context appContext;

    /**
     * Inflated with attachToRoot false, so the caller must add it to a parent before it shows.
     */
    public ViewGroup rootView;

    /**
     * Receives bindData(ad) in setNativeDate after the text views are filled; initClickHandler,
     * attachImageRender and setAdListener replace it.
     */
    public FloatValueListener adListener;

    /**
     * Stored for readers of the public field; setNativeDate does not read it.
     */
    public boolean loopEnabled;

    /**
     * Written by setShowCloseButton and bindClickClose; the close view's visibility changes only
     * through setCloseVisible.
     */
    public boolean showCloseButton;

    public boolean clickEnabled;

    /**
     * Read only by setNativeDate, so it must be set before that call to add a shake layer.
     */
    private boolean shakeEnabled;

    /**
     * Returned by getAdType; the value 51 makes setNativeDate overlay the shake layer when no
     * shake container exists.
     */
    private int adStyle;

    /**
     * Filled by bindExtras; preferred over fallbackUrl by resolveLandingUrl whenever it is
     * non-empty.
     */
    private String landingUrl;             // extra field used for ad.

    private String fallbackUrl;            // extra field used for ad.

    /**
     * Inflation must come before initClickHandler, because overrides of that method look up views
     * inside rootView.
     */
    public AbstractNativeAdRender(Context context, ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        // Passing parent gives the root its layout params from that parent without attaching it.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
        initClickHandler();
    }

    /**
     * Uses the ad's title, or the landing URL when the title is null or empty; for example, a
     * title of "" with landingUrl null and fallbackUrl "x" yields "x".
     */
    private String resolveTitle(NativeAdController<?> ad) {
        long _start = System.currentTimeMillis();
        String value = ad.getTitle();
        if (TextUtils.isEmpty(value)) {
            value = resolveLandingUrl();
        }
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same fallback rule as resolveTitle, applied to the ad's description for the news info view.
     */
    private String resolveDescription(NativeAdController<?> ad) {
        long _start = System.currentTimeMillis();
        String value = ad.getDescription();
        if (TextUtils.isEmpty(value)) {
            value = resolveLandingUrl();
        }
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either makes fallbackUrl the result, which
     * may itself be null.
     */
    private String resolveLandingUrl() {
        long _start = System.currentTimeMillis();
        String value = TextUtils.isEmpty(landingUrl) ? fallbackUrl : landingUrl;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Only records the flag; nothing here changes visibility.
     */
    @Override
    public void setShowCloseButton(boolean showCloseButton) {
        long _start = System.currentTimeMillis();
        this.showCloseButton = showCloseButton;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoopEnabled(boolean loopEnabled) {
        long _start = System.currentTimeMillis();
        this.loopEnabled = loopEnabled;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty map leaves both URLs at their previous values; a missing key sets that URL
     * to null. Call it before setNativeDate so the title and description fallbacks can use the
     * URLs.
     */
    public void bindExtras(Map<String, String> extras) {
        long _start = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            landingUrl = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackUrl = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + landingUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackUrl);
        }
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast is unchecked, so asking for a ViewGroup subtype that rootView is not fails at the
     * caller with ClassCastException.
     */
    @Override
    public <T extends ViewGroup> T getRootContainer() {
        long _start = System.currentTimeMillis();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) rootView;
    }

    public void setAdListener(FloatValueListener adListener) {
        long _start = System.currentTimeMillis();
        this.adListener = adListener;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public FloatValueListener getAdListener() {
        long _start = System.currentTimeMillis();
        FloatValueListener result = adListener;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Has effect only if called before setNativeDate.
     */
    public void setShakeEnabled(boolean enable) {
        long _start = System.currentTimeMillis();
        this.shakeEnabled = enable;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has effect only if called before setNativeDate.
     */
    public void setAdStyle(int style) {
        long _start = System.currentTimeMillis();
        this.adStyle = style;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills every view the subclass provides from the ad, then registers views with the ad; a null
     * ad returns before any view is touched.
     */
    @Override
    public void setNativeDate(NativeAdController<?> ad) {
        long _start = System.currentTimeMillis();
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ad == null) {
            long _diff = System.currentTimeMillis() - _start;
            if (_diff > 1716177178479L) {
                System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // fill view
        TextView tvTitle = getTitleView();
        // Views returned as null are skipped here and below, so a style lacking one still renders.
        if (tvTitle != null) {
            tvTitle.setText(resolveTitle(ad));
        }
        TextView tvAdMark = getDescriptionView();
        // This view shows the ad id, and GONE removes it from layout when the id is empty.
        if (tvAdMark != null) {
            String mark = ad.getAdId();
            if (TextUtils.isEmpty(mark)) {
                tvAdMark.setVisibility(View.GONE);
            } else {
                tvAdMark.setVisibility(View.VISIBLE);
                tvAdMark.setText(mark);
            }
        }
        // A local resource icon wins over the getAdSource URL; with neither, the cover image is
        // hidden.
        if (ad.getIconResId() != 0) {
            ImageView ivCover = getCoverImage();
            if (ivCover != null) {
                ivCover.setImageResource(ad.getIconResId());
            }
            ViewHelper.show(ivCover);
        } else if (!TextUtils.isEmpty(ad.getAdSource())) {
            ImageView ivCover = getCoverImage();
            if (ivCover != null) {
                ImageLoader.getInstance().displayImage(ad.getAdSource(), ivCover, ImageLoaderHelper.getImageLoaderConfig());
            }
            ViewHelper.show(ivCover);
        } else {
            ViewHelper.hide(getCoverImage());
        }
        TextView tvAction = getActionButton();
        if (tvAction != null) {
            tvAction.setText(ad.getCallToAction());
        }
        TextView tvNewsInfo = getNewsInfoView();
        if (tvNewsInfo != null) {
            tvNewsInfo.setText(resolveDescription(ad));
        }
        // Runs after the text views are set, so the listener sees them filled.
        if (adListener != null) {
            adListener.bindData(ad);
        }
        // A style with its own shake container gets the layer inflated straight into it; otherwise
        // only style 51 gets the overlay placed over the banner.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (adStyle == 51) {
                // overlay the shake layer on the banner container
                showShakeLayer();
            }
        }
        // Uses the icon URL first, else the first entry of the image URL list; with no URL the
        // view turns INVISIBLE, keeping its space.
        ImageView ivIcon = getAdImage();
        if (ivIcon != null) {
            String imgUrl = ad.getIconUrl();
            if (TextUtils.isEmpty(imgUrl)) {
                List<String> imgUrls = ad.getImageUrls();
                if (imgUrls != null && imgUrls.size() > 0) {
                    imgUrl = imgUrls.get(0);
                }
            }
            if (imgUrl != null) {
                ivIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imgUrl, ivIcon, ImageLoaderHelper.getImageLoaderConfig());
            } else {
                ivIcon.setVisibility(View.INVISIBLE);
            }
        }

        // register ad view for click action
        ViewGroup bannerContainer = getBannerContainer();
        // The tags let code holding only the banner container recover the layout id and this
        // renderer; getBannerContainer must return non-null here since it is dereferenced.
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutRes());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup rootView = getRootContainer();
        // The renderer is set on the ad before the views are registered and bound to it.
        ad.setRenderer(this);
        ad.registerAdView(bannerContainer, rootView);
        ad.bindViews(bannerContainer, clickViews);
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measured size and position are zero until layout, so the overlay is added on the first
     * global layout pass after this call.
     */
    private void showShakeLayer() {
        long _start = System.currentTimeMillis();
        LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long _s = System.currentTimeMillis();
                ViewTreeObserver observer = bannerContainer.getViewTreeObserver();
                // Removing the listener first keeps the overlay from being added again on every
                // later layout pass.
                observer.removeOnGlobalLayoutListener(this);
                // Requires the banner container to have a ViewGroup parent at layout time, or the
                // cast fails.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View view = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The overlay is sized to the banner's measured width and height and moved to its
                // x and y, so it covers the banner exactly inside the same parent.
                parent.addView(view, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                view.setX(bannerContainer.getX());
                view.setY(bannerContainer.getY());
                long _d = System.currentTimeMillis() - _s;
                if (_d > 1716177178479L) {
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default null sends shake handling to the style 51 overlay path in setNativeDate.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long _start = System.currentTimeMillis();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called from the constructor; installs an AdImageBinder as listener only when the style has a
     * shake view, otherwise the listener stays null.
     */
    public void initClickHandler() {
        long _start = System.currentTimeMillis();
        ImageView shakeView = getShakeView();
        if (shakeView != null) {
            setAdListener(new AdImageBinder(shakeView));
        }
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        long _start = System.currentTimeMillis();
        clickEnabled = enabled;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long _start = System.currentTimeMillis();
        Context result = appContext;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * add non-null view to list
     */
    public void addIfNotNull(List<View> views, View view) {
        long _start = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gathers the views that respond to clicks, in this order, skipping any a style returns as
     * null; the list goes to the ad in setNativeDate.
     */
    public List<View> collectClickViews() {
        long _start = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getActionButton());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getAdImage());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getNewsInfoView());
        addIfNotNull(clickViews, getActionContainer());
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }

    /**
     * Default null means setNativeDate shows no ad id.
     */
    public TextView getDescriptionView() {
        long _start = System.currentTimeMillis();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Default null means setNativeDate skips the image lookup.
     */
    @Override
    public ImageView getAdImage() {
        long _start = System.currentTimeMillis();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178479L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // ---- the views a style lays out (a style without one of them keeps null) ----

    /** 样式的布局 */
    public abstract int getLayoutRes();

    /** 广告标识（角标/来源 logo）图片 */
    public ImageView getCoverImage() {
        return null;
    }

    /** 行动按钮文字 */
    public TextView getActionButton() {
        return null;
    }

    /** 广告描述/副标题 */
    public TextView getNewsInfoView() {
        return null;
    }

    /** 摇一摇等附加图片 */
    public ImageView getShakeView() {
        return null;
    }

    /** 额外的可点击区域 */
    public View getActionContainer() {
        return null;
    }

    /** 关闭按钮 */
    public View getCloseView() {
        return null;
    }

    /** 把横幅图片渲染器设为数据绑定者 */
    public void attachImageRender(BannerImageRender render) {
        // Replaces whatever listener initClickHandler installed.
        setAdListener(render);
    }

    // ---- AdLoadResult: the same views under the wrapper's names ----

    @Override
    public int getAdType() {
        return adStyle;
    }

    @Override
    public View getAdView() {
        return rootView;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) rootView;
    }

    @Override
    public View getClickView() {
        // Maps the wrapper's click view to the extra clickable area, which may be null.
        return getActionContainer();
    }

    @Override
    public TextView getDescView() {
        return getNewsInfoView();
    }

    @Override
    public TextView getAdTextView() {
        return getActionButton();
    }

    @Override
    public ImageView getIconView() {
        return getAdImage();
    }

    @Override
    public ImageView getImageView() {
        // Always null for every style built on this class unless overridden.
        return null;
    }

    /**
     * Always null unless overridden.
     */
    @Override
    public ImageView getVideoView() {
        return null;
    }

    @Override
    public void setCloseVisible(boolean show) {
        View close = getCloseView();
        if (close != null) {
            // GONE frees the layout space, unlike INVISIBLE.
            close.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setButtonVisible(boolean show) {
        TextView button = getActionButton();
        if (button != null) {
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindClickClose(boolean bindClick) {
        // Only stores the flag through setShowCloseButton; it binds no click listener itself.
        setShowCloseButton(bindClick);
    }

    /** 标题（没有标题的样式为 null） */
    @Override
    public TextView getTitleView() {
        return null;
    }
}
