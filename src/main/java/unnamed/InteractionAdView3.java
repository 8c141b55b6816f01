/*
 * Supplies the views of one interstitial style to AbstractBanner. getLayoutRes names the layout,
 * and each getter looks up a child of rootView by id. The constructor grabs the bottom button and
 * starts a looping scale pulse on it. That same button serves as both the action button and the
 * action container. This style has no separate image view, and getImageStyle reports the fixed
 * value 1.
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

/**
 * 插屏广告样式视图，底部按钮循环播放缩放动画
 */
public class InteractionAdView3 extends AbstractBanner {

    /**
     * Looked up once in the constructor and returned by getActionButton and, through it, by
     * getActionContainer.
     */
    private final TextView bottomButton;

    public InteractionAdView3(
            Context context,
            ViewGroup parentView) {
        super(context, parentView);
        // rootView must already be set by the AbstractBanner constructor, because it is used right
        // after super().
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes around the view's own center, with pivot 0.5 on
        // each axis relative to itself.
        ScaleAnimation alphaAnimation = new ScaleAnimation(0.9f, 1.05f,
            0.9f, 1.05f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with an INFINITE repeat makes the button grow and then shrink forever. One 200
        // ms pass goes from 0.9 to 1.05 and the next goes back, so a full pulse takes 400 ms,
        // eased at both ends.
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view; the start() call afterwards is
        // what makes it begin playing on the button.
        bottomButton.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Layout in which all the ids looked up by the getters below must exist.
        int result = R.layout.yg_sdk_interction_style_8;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Like the other getters, this runs findViewById on every call instead of caching, and
        // returns null if the layout lacks the id.
        TextView result = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getNewsInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView findIndicatorView() {
        long startTime = System.currentTimeMillis();
        // The countdown text view of this layout serves as the indicator view.
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate image view, so callers of getImageView must handle null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // The cover image is the view with id ad_tag.
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 1 for this layout, whatever the ad data is.
        return 1;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the same pulsing button as getActionButton. The @NonNull promise holds only
        // because a missing bottom_btn would already have failed in the constructor at
        // setAnimation.
        View result = getActionButton();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = bottomButton;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178485L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
