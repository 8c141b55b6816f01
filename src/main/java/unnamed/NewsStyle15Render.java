/*
 * Supplies the style-15 layout and finds its title, news info text, action button and banner
 * container by id in rootView. The shake, close and cover getters return null, so code filling
 * views skips them for this style. initClickHandler installs a BannerImageRender on the banner
 * container with a corner radius read from dimension resources, replacing any earlier listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle15Render extends NativeAdViewBase {

    public NewsStyle15Render(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long _start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_15;
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getShakeView() {
        long _start = System.currentTimeMillis();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getNewsInfoView() {
        long _start = System.currentTimeMillis();
        // findViewById returns null if the layout lacks this id, and callers check for null before
        // using it.
        TextView result = rootView.findViewById(R.id.news_info);
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long _start = System.currentTimeMillis();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the action button itself, so the extra clickable area and the button are the same
     * view.
     */
    @Override
    @NonNull
    public View getActionContainer() {
        long _start = System.currentTimeMillis();
        TextView result = getActionButton();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _start = System.currentTimeMillis();
        // The news_single_img container is the view tagged and registered with the ad for clicks.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long _start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_title);
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getCoverImage() {
        long _start = System.currentTimeMillis();
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long _start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_btn);
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getBannerContainer here needs rootView already inflated; getDimensionPixelSize converts the
     * corner dimension to whole pixels for the image renderer.
     */
    @Override
    public void initClickHandler() {
        long _start = System.currentTimeMillis();
        setAdListener(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long _diff = System.currentTimeMillis() - _start;
        if (_diff > 1716177178488L) {
            System.out.println(_diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
