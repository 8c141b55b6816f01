/*
 * An AbstractBanner subclass for an interaction ad layout: each getter looks up its view by id
 * inside the inherited rootView, so the layout from getLayoutRes must contain every id used here.
 * The constructor caches the bottom button and starts an endless pulsing scale animation on it.
 * setNativeDate later writes the ad's call-to-action text into that same button. Slots without a
 * view in this layout, such as the logo, return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdStyle10 extends AbstractBanner {


    /**
     * Looked up once and kept, so the animated view, the one returned by getActionContainer and
     * the one receiving text in setNativeDate are one instance.
     */
    private final TextView bottomButton;

    public InteractionAdStyle10(Context context, ViewGroup container) {
        super(context, container);
        // rootView must be ready when the superclass constructor returns; if bottom_btn is
        // missing, findViewById returns null and setAnimation below throws.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% in both axes around the view's own center (pivots 0.5 relative
        // to self), so the button swells in place rather than drifting.
        ScaleAnimation scaleAni =
                new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
        // REVERSE with INFINITE makes it grow and then shrink forever; each leg lasts 200 ms, so
        // one full grow-and-shrink cycle takes 400 ms.
        scaleAni.setRepeatMode(Animation.REVERSE);
        scaleAni.setRepeatCount(Animation.INFINITE);
        scaleAni.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAni.setDuration(200L);
        // Attaching with setAnimation and then calling start makes the pulse begin on the button's
        // next drawn frame.
        bottomButton.setAnimation(scaleAni);
        scaleAni.start();
    }

    /**
     * @return 副标题对应的TextView
     */
    @Override
    public TextView getNewsInfoView() {
        // Each getter searches rootView again on every call; only bottomButton is cached.
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * @return 显示广告图标的ImageView
     */
    @Override
    public ImageView getAdImage() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * @return 广告区域的容器布局
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * @return 主按钮
     */
    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * @return 图片样式
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * 获取底部按钮
     */
    @Override
    public @NonNull View getActionContainer() {
        long start = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The cover-image slot is served by the view with id ad_tag in this layout.
     */
    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 设置layout
     *
     * @return 对应的布局id
     */
    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout, or the matching getter
        // returns null.
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * @return 标题对应的TextView
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView findIndicatorView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * @return 广告关闭的图标
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Lets the superclass handle the data first, then sets the button label; a null argument still
     * reaches the superclass and only the label update is skipped, leaving the previous text.
     */
    @Override
    public void setNativeDate(NativeAdController<?> nativeAdDataRef) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeAdDataRef);
        if (nativeAdDataRef != null) {
            // Only the animated bottom button gets this text; the default_btn view from
            // getActionButton is not touched here.
            bottomButton.setText(nativeAdDataRef.getCallToAction());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
