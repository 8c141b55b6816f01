/*
 * Binds a native ad layout to the base ad view by answering the view lookups NativeAdViewBase asks
 * for, each found by id in the inherited rootView. The constructor configures an optional marquee
 * view according to the style and leaves it hidden, and setClickEnabled later shows it. Title,
 * action, close, cover, banner and shake views come from the layout, while getAdImage,
 * getDescriptionView and getImageView return null, so this style has no such slots.
 * initClickHandler attaches a BannerImageRender built on the banner container as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView3 extends NativeAdViewBase {

    /**
     * Typed as View and cast to AdMarqueeView at each use; stays null when the layout lacks the
     * adMarqueeView id.
     */
    private final View adMarqueeView;

    public NativeAdView3(Context context, ViewGroup container, int style) {
        super(context, container);

        // Runs after super(), so rootView is already available here; a null result skips all
        // marquee setup.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets one color twice, and style 3 pairs three fill colors with three border
            // colors; any other style only sets the style value.
            if (style == 2) {
                int col1 = -25423;
                int col2 = -25423;
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{col1, col2});
            } else if (style == 3) {
                int[] colors = {-12919553, -569857, -11927743};
                int[] borderColors = {-42663, -786638, -11796484};
                ((AdMarqueeView) adMarqueeView).setMultiColors(colors, borderColors);
            }
            // The marquee starts hidden for every style and becomes visible only through
            // setClickEnabled.
            ViewHelper.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView rpview = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rpview;
    }

    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup here, so the listener gets the fl_ad_img
        // container, or null if the layout has no such id.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    
    /**
     * Not an override; returns the same tv_ad_btn view that getActionContainer returns.
     */
    public TextView getActionText() {
        long startTime = System.currentTimeMillis();
        TextView actionText = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionText;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById yields null when the layout has no shake group, which is why the method is
        // marked @Nullable.
        ViewGroup shakeGroup = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroup;
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // The base class handles the flag first; the marquee is then shown whether enabled is true
        // or false.
        super.setClickEnabled(enabled);
        ViewHelper.show(adMarqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // The action container and the action text are one and the same tv_ad_btn view.
        View rpview = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rpview;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // The iv_tag view serves as the cover image.
        ImageView rp2view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rp2view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // This layout decides which of the ids looked up in this class actually exist in rootView.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View rpview = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rpview;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
