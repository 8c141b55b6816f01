/*
 * Gives a NativeAdViewBase subclass its native layout and the ids of the child views it binds,
 * each looked up in the inherited rootView. Only the shake view is answered with null, and the
 * action container is the action button itself. initClickHandler attaches a BannerImageRender
 * built on the fl_ad_img container, so that view must exist in rootView by then. Every method
 * wraps its body in the same elapsed-time check, printing only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends NativeAdViewBase {
    public NativeAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long timeout = System.currentTimeMillis();

        int ret = R.layout.yg_sdk_native_ad_style_6;

        long d = System.currentTimeMillis() - timeout;
        // Prints the elapsed milliseconds and a decoded suffix only when d exceeds the fixed
        // threshold; the result is returned either way.
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeout = System.currentTimeMillis();

        // The banner container is the fl_ad_img group; initClickHandler hands this same view to
        // BannerImageRender.
        ViewGroup ret = rootView.findViewById(R.id.fl_ad_img);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getActionButton() {
        long timeout = System.currentTimeMillis();

        TextView ret = rootView.findViewById(R.id.btn);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long timeout = System.currentTimeMillis();

        TextView ret = rootView.findViewById(R.id.ad_title);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getNewsInfoView() {
        long timeout = System.currentTimeMillis();

        TextView ret = rootView.findViewById(R.id.des_tv);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }


    @Override
    public ImageView getAdImage() {
        long timeout = System.currentTimeMillis();

        // The ad image is the icon_img view, separate from the ad_tag view returned as the cover
        // image.
        ImageView ret = rootView.findViewById(R.id.icon_img);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseView() {
        long timeout = System.currentTimeMillis();

        View ret = rootView.findViewById(R.id.close_btn);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getCoverImage() {
        long timeout = System.currentTimeMillis();

        // The cover slot is the ad_tag ImageView, so whatever the base class writes as the cover
        // lands on that view.
        ImageView ret = rootView.findViewById(R.id.ad_tag);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getShakeView() {
        long timeout = System.currentTimeMillis();

        // This layout has no shake view; callers receive null.
        ImageView ret = null;

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long timeout = System.currentTimeMillis();

        // The container is the button itself, so anything registered on the container and on the
        // button targets one view.
        View ret = getActionButton();

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initClickHandler() {
        long timeout = System.currentTimeMillis();

        // getBannerContainer is looked up again here rather than cached, and attachImageRender is
        // inherited from the base class.
        attachImageRender(new BannerImageRender(this.getBannerContainer()));

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178493L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
