/*
 * Maps one native banner ad layout onto the view slots that NativeAdViewBase asks for.
 * getLayoutRes names the layout, and each getter looks up a child of the inherited rootView by
 * resource id on every call, without caching. Several slots reuse views under other roles: the
 * action button is also the action container, the icon serves as the ad image, and there is no
 * shake image. initClickHandler installs a BannerImageRender built on the banner container as the
 * ad listener.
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

public class NativeBannerView extends NativeAdViewBase {
    /**
     * Passes both arguments straight to NativeAdViewBase, which owns rootView.
     */
    public NativeBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getNewsInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout's subtitle view fills the news-info slot.
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        // Prints only when the lookup took longer than the fixed threshold; the returned view
        // never depends on this check.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public ImageView getAdImage() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the icon view, so the ad image slot shows the icon.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override
    public void initClickHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        // The container is looked up at call time; findViewById returns null when the id is
        // absent, and BannerImageRender would then receive null.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView actionButton = getActionButton();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return actionButton;
    }

    @Override
    public ImageView getCoverImage() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cover image slot is filled by the ad_tag view.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up by the getters belongs to this layout. A replacement layout must
        // define the same ids, or those getters return null.
        int i = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as a plain View, so the close control may be any view type in the layout.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot is filled by the discount_tag view.
        TextView textView = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public ImageView getShakeView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}
