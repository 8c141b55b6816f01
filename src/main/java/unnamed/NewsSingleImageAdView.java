/*
 * Binds the single-image news layout for a native ad on top of NativeAdViewBase. getLayoutRes
 * selects the layout, and each view getter looks its child up in rootView with findViewById on
 * every call; nothing is cached. Title, banner container and cover image map to layout ids.
 * Description, news info, image and action container return null. initClickHandler attaches a
 * BannerImageRender over the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends NativeAdViewBase {

    public NewsSingleImageAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The returned id selects the layout whose children the getters below look up; the getters
        // expect it to contain news_title, news_single_img and ad_tag.
        int layoutId = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when rootView has no news_title child.
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Returns null because this layout has no description view. The same applies to
        // getNewsInfoView, getImageView and getActionContainer.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The image render attached in initClickHandler draws into this container.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return container;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    @Override
    public ImageView getCoverImage() {
        long start = System.currentTimeMillis();
        // The cover image is the view with id ad_tag, not a separate image slot.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return view;
    }

    @Override
    public View getActionContainer() {
        // No action container exists in this layout, so callers get null.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    @NonNull
    
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the rootView field itself, typed as View.
        ViewGroup root = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return root;
    }

    @Override
    public void initClickHandler() {
        long start = System.currentTimeMillis();
        // getBannerContainer does a fresh lookup here. If news_single_img is missing,
        // BannerImageRender is built over null.
        attachImageRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178491L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


}
