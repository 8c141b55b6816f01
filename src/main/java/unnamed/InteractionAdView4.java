/*
 * Gives an AbstractBanner subclass its layout resource and the child views it needs, each looked
 * up by id in the inherited rootView, so rootView has to be non-null whenever a getter runs. The
 * cover image and shake view getters answer null, and initClickHandler attaches nothing itself.
 * setNativeDate lets the base class bind first, then fills a small icon, a brand name and a title
 * into extra views that no getter exposes. Every method times its body with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends AbstractBanner {

    public InteractionAdView4(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        // Start time for the elapsed-time check after the body; the same wrapper surrounds the
        // body of every method in this class.
        long timeout = System.currentTimeMillis();

        int ret = R.layout.yg_sdk_interction_style_6;

        long d = System.currentTimeMillis() - timeout;
        // Prints the elapsed milliseconds with a decoded suffix only when d is above the fixed
        // threshold; either way the method then returns ret unchanged.
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeout = System.currentTimeMillis();

        // The container is the layout's own fl_empty_ad_container view; findViewById answers null
        // if the inflated layout lacks that id.
        ViewGroup ret = rootView.findViewById(R.id.fl_empty_ad_container);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getActionButton() {
        long timeout = System.currentTimeMillis();

        // The action button is the tv_view TextView, so a change to that id in the layout must be
        // made here too.
        TextView ret = rootView.findViewById(R.id.tv_view);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long timeout = System.currentTimeMillis();

        TextView ret = rootView.findViewById(R.id.title);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getNewsInfoView() {
        long timeout = System.currentTimeMillis();

        TextView ret = rootView.findViewById(R.id.sub_title);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }


    @Override
    public TextView findIndicatorView() {
        long timeout = System.currentTimeMillis();

        // The indicator is the count-down close TextView, a different view from the iv_close view
        // that getCloseView returns.
        TextView ret = rootView.findViewById(R.id.sceneAdSdk_count_down_close);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getAdImage() {
        long timeout = System.currentTimeMillis();

        ImageView ret = rootView.findViewById(R.id.icon);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseView() {
        long timeout = System.currentTimeMillis();

        View ret = rootView.findViewById(R.id.iv_close);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getCoverImage() {
        long timeout = System.currentTimeMillis();

        // This style has no cover image, so callers receive null.
        ImageView ret = null;

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getShakeView() {
        long timeout = System.currentTimeMillis();

        // No shake view either; callers receive null.
        ImageView ret = null;

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long timeout = System.currentTimeMillis();

        // Actions attach to the whole bottom_container rather than one button; @NonNull promises
        // callers a view, so the layout needs this id.
        View ret = rootView.findViewById(R.id.bottom_container);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initClickHandler() {
        long timeout = System.currentTimeMillis();


        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeAd) {
        long timeout = System.currentTimeMillis();

        // super runs before the extra fields are filled, and runs even for a null nativeAd, which
        // then skips the block below.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            // Universal Image Loader's singleton fetches the icon URL into iv_app_icon_small with
            // the options from ImageLoaderHelper; the next two lines put the brand name into
            // title_2 and the title into sub_title_2.
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getImageLoaderConfig());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(nativeAd.getBrandName());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(nativeAd.getTitle());
        }

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178486L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
