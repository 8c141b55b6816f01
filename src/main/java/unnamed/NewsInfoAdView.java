/*
 * Fills a native ad base with the views of one single-image news layout: getLayoutRes names the
 * layout, and each getter looks up a child of the inherited rootView by id on every call, with no
 * caching. The news_title text is returned as the news-info view, and the news_info text serves as
 * both the info view and the action view. initClickHandler hangs a BannerImageRender on the
 * news_single_img container. Title and logo getters return null, so code using the base must
 * accept a missing view.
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
 * 单图新闻样式的原生广告视图
 */
public class NewsInfoAdView extends NativeAdViewBase {

    public NewsInfoAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The headline text is what callers receive as the news-info view.
     */
    @Override
    public TextView getNewsInfoView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Builds the renderer on getBannerContainer(), so it draws into the news_single_img group; if
     * that id is absent the renderer gets null.
     */
    @Override
    public void initClickHandler() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        attachImageRender(new BannerImageRender(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The single-image slot of the news layout acts as the banner container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns null because the headline comes through getNewsInfoView instead.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TextView infoView = getInfoView();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public ImageView getCoverImage() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    
    /**
     * Called by getActionContainer too, so both return the same news_info view.
     */
    public TextView getInfoView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_info);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    
    /**
     * No logo view in this layout; returns null.
     */
    public ImageView getLogoView() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178492L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
