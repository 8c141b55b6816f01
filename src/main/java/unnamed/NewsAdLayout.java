/*
 * Configures a news-style native ad on NativeAdViewBase around a single image area. getLayoutRes
 * supplies the layout, and getBannerContainer finds the image container. initClickHandler passes
 * that container, with a pixel size read from a dimension resource, to a new BannerImageRender and
 * registers it through setAdListener. Title, description, cover, action button, close and shake
 * views all return null, so callers must cope with their absence. The action container is rootView
 * itself rather than a child.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdLayout extends NativeAdViewBase {

    /**
     * Arguments are forwarded unchanged; this class holds no state beyond what NativeAdViewBase
     * keeps.
     */
    public NewsAdLayout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            // This layout has no description text view, so null is returned.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();
        try {
            // getBannerContainer runs here, so rootView must already hold the inflated layout when
            // initClickHandler is called. getDimensionPixelSize converts the dimension to whole
            // pixels for the current display, so 4dp at density 2.0 becomes 8. A non-zero value
            // that would round to 0 becomes at least 1.
            this.setAdListener(new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            // The news_single_img lookup in getBannerContainer depends on this layout containing
            // that ID.
            return R.layout.yg_sdk_native_ad_style_26;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // The generic findViewById casts at the assignment, so a view with this ID that is not
            // a ViewGroup throws ClassCastException.
            ViewGroup view = rootView.findViewById(R.id.news_single_img);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            // No title view exists in this layout, so null is returned.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        try {
            // No cover image exists in this layout; the image is held in the banner container.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        try {
            // No separate action button exists in this layout, so null is returned.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the root view itself, so getActionContainer never needs a lookup and cannot
            // miss an ID.
            return rootView;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        try {
            // No close view exists in this layout, so callers get null and must handle it.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getShakeView() {
        long startTime = System.currentTimeMillis();
        try {
            // No shake view exists in this layout, so null is returned.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178491L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
