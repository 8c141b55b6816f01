/*
 * A native ad view variant for a banner-style layout, built on NativeAdViewBase. It names its
 * layout resource and finds the title text, the tag image and the image container inside rootView.
 * It returns null for the description, ad image, action button, close view and icon.
 * initClickHandler attaches a rounded-corner image renderer to the banner container found by
 * getBannerContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Each view getter runs a new findViewById on rootView on every call, with no caching, so a
 * getter's result is only as current as rootView's contents at that moment.
 */
public class NativeBannerStyle extends NativeAdViewBase {

    /**
     * All setup is handed to NativeAdViewBase unchanged; this class adds no fields of its own.
     */
    public NativeBannerStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returning null for the description view means this style has no description text slot;
        // callers of this getter must handle a null result.
        return null;
    }

    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This style has no separate ad image slot, so the getter returns null; images go through
        // the container from getBannerContainer instead.
        return null;
    }

    @Override
    public void initClickHandler() {
        // This relies on getBannerContainer, so rootView must already hold the fl_ad_img view when
        // this runs; otherwise the renderer is given a null container.
        long startTime = System.currentTimeMillis();
        //让图片有圆角
        attachImageRender(new BannerImageRender(getBannerContainer(), getContext().getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast to ViewGroup fails with ClassCastException if the view with this id in the
        // layout is not a ViewGroup; a missing id yields null.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // A null action button means this style shows no call-to-action view.
        return null;
    }

    @NonNull
    
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // The cover image is taken from the view with the iv_tag id, not from a dedicated cover
        // view.
        ImageView result = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The resource id is returned as a constant; the lookups in the other getters are valid
        // only against views from this layout.
        int result = R.layout.yg_sdk_native_ad_style_19;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // With no close view, this style gives the user no close control of its own.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178489L) {
        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // No icon slot exists in this style, so null is returned.
        return null;
    }

}
