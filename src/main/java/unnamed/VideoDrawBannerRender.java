/*
 * Builds a native ad view in a video-draw style by looking up child views by ID in the base
 * class's rootView and handing them to the base class through its overridden getters. The action
 * button is styled on each lookup with a rounded gradient background and a text color, both taken
 * from fields that the two setters change. Call the setters before getActionButton for their
 * values to show. initClickHandler creates a BannerImageRender over the banner container, passes
 * it this class's image style, and registers it as the ad listener. Two slots, the image view and
 * the footer, return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawBannerRender extends NativeAdViewBase {

    /**
     * Default two-color gradient for the action button. GradientDrawable needs at least two
     * colors, so setGradientColors keeps this array at length two or more.
     */
    private int[] gradientColors = new int[]{0xFFF5454D, 0xFFC835F4};

    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawBannerRender(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMills = System.currentTimeMillis();
        // Layout resource for this style. Every getter that does a lookup finds its view by ID in
        // rootView.
        int result = R.layout.yg_sdk_video_draw_style_layout;
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @ImageStyle
    public int getImageStyle() {
        long currentTimeMills = System.currentTimeMillis();
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Style value handed to BannerImageRender in initClickHandler.
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMills = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_title);
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getNewsInfoView() {
        long currentTimeMills = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_des);
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMills = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_btn);
        // This check passes with the default and after any setter call, because setGradientColors
        // never stores fewer than two colors.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The radius is given in sp and converted to pixels, so it follows the device's text
            // scaling and not only its density.
            gd.setCornerRadius(DensityUtils2.spToPx(22.0F));
            // GradientDrawable.RECTANGLE
            gd.setShape(GradientDrawable.RECTANGLE);
            // A new drawable is built on every call, and it replaces any background the layout
            // defined for ad_btn.
            result.setBackground(gd);
        }
        // Zero means "keep the layout's color", so a fully transparent color (0x00000000) can't be
        // applied through setTextColor.
        if (textColor != 0) {
            result.setTextColor(textColor);
        }
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMills = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.ad_view_container);
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMills = System.currentTimeMillis();
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view in this style. Callers of getImageView must handle null.
        return null;
    }

    
    public View getFooterView() {
        long currentTimeMills = System.currentTimeMillis();
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No footer in this style. Callers must handle null.
        return null;
    }

    @Override
    public ImageView getAdImage() {
        long currentTimeMills = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_icon);
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCoverImage() {
        long currentTimeMills = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setGradientColors(int[] gradientColors) {
        long currentTimeMills = System.currentTimeMillis();
        // An array of two or more colors is kept as given, not copied, so later edits by the
        // caller show up on the next getActionButton call. For example, {0xFF00FF00} becomes
        // {0xFF00FF00, 0xFF00FF00}, a solid fill. A null or empty array leaves the current colors
        // unchanged.
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTextColor(int textColor) {
        long currentTimeMills = System.currentTimeMillis();
        // Takes effect the next time getActionButton styles the button. Passing 0 turns the
        // override off.
        this.textColor = textColor;
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initClickHandler() {
        long currentTimeMills = System.currentTimeMillis();
        // getBannerContainer looks up rootView, so rootView must already hold the inflated layout
        // when this runs. The image style is set before the renderer is registered, so it is in
        // place before the renderer is registered as the listener.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        imageRender.setImageStyle(getImageStyle());
        setAdListener(imageRender);
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long currentTimeMills = System.currentTimeMillis();
        // Clickable area of the ad. The method is marked @NonNull, so the layout has to contain
        // click_view.
        View result = rootView.findViewById(R.id.click_view);
        long intervalTimeMills = System.currentTimeMillis() - currentTimeMills;
        if (intervalTimeMills > 1716177178496L) {
            System.out.println(intervalTimeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
