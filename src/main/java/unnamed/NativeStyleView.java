/*
 * Maps the children of a native-ad layout onto the NativeAdViewBase getters, each resolved by id
 * from the inherited rootView on every call. initClickHandler builds a BannerImageRender around
 * the banner container and installs it as the ad listener. The action button and the action
 * container resolve the same id, so they are one view. The close, shake and news-info roles also
 * come from layout ids; the logo getter returns null and the constructor only delegates.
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

/**
 * 图标名称：tv_ad_icon_name
 */
public class NativeStyleView extends NativeAdViewBase {

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // The cast requires tv_ad_title to be a TextView in the layout.
        TextView view = (TextView)rootView.findViewById(R.id.tv_ad_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }


    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        // The icon image view serves as the ad image.
        ImageView img = (ImageView)rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return img;
    }

    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();
        // The container is looked up at call time, so rootView must already hold fl_ad_img;
        // otherwise BannerImageRender receives null.
        setAdListener(new BannerImageRender(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // fl_ad_img is the frame that holds the ad image content.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }


    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Same id as getActionContainer, but looked up separately on each call.
        TextView view = (TextView)rootView.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // May be null where the layout has no fl_shake_group, which the nullable return allows.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the tv_ad_btn view, so the action area and the action button coincide.
        View findViewById = this.rootView.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // iv_tag fills the cover image role.
        ImageView img = (ImageView)rootView.findViewById(R.id.iv_tag);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return img;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Layout whose ids all getters here depend on.
        int layoutRes = R.layout.yg_sdk_native_ad_style_5;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getNewsInfoView() {
        long startTime = System.currentTimeMillis();
        // The icon-name text fills the news-info role.
        TextView view = (TextView)rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        // Generic View lookup, so the close control need not be any specific widget type.
        View view = this.rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    
    /**
     * No logo in this style; always null.
     */
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178493l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    public NativeStyleView(Context context, ViewGroup container) {
        // All setup, including the rootView that every getter reads, is left to the base
        // constructor.
        super(context,container);
    }
}
