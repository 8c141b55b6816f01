/*
 * Maps the base class's view getters onto the yg_sdk_native_ad_style_18 layout. Most getters look
 * up a child of rootView by id on each call, with no caching. getAdImage, getActionContainer and
 * getImageView return null, so this style supplies no view for those slots. initClickHandler
 * attaches a BannerImageRender over the fl_ad_img container. Every lookup reads rootView, so it
 * must be set before any getter runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18View extends NativeAdViewBase {


    /**
     * Passes context and parent straight to NativeAdViewBase; this class adds no state of its own.
     */
    public NativeAdStyle18View(Context mContext, ViewGroup parentView) {
        super(mContext, parentView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the id is missing from the inflated layout, and callers
        // receive that null unchanged.
        TextView __ret = rootView.findViewById(R.id.tv_ad_title);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    @Override
    public  ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();
        // Builds the render around getBannerContainer's result. No click listener is set in this
        // method.
        attachImageRender(new BannerImageRender(getBannerContainer()));
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public  ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup __ret = rootView.findViewById(R.id.fl_ad_img);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }


    
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getTitleView, so both methods return the same tv_ad_title view.
        TextView __ret = ( getTitleView());
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    @NonNull
    
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the field as is. The @NonNull annotation claims it is already set when this is
        // called.
        View __ret = rootView;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // The cover image slot is filled by the iv_tag view.
        ImageView __ret = rootView.findViewById(R.id.iv_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    @Override
    public  int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @Override
    public  TextView getNewsInfoView() {
        long startTime = System.currentTimeMillis();
        // The news-info slot uses the tv_ad_icon_name view.
        TextView __ret = rootView.findViewById(R.id.tv_ad_icon_name);
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178489L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
