/*
 * Supplies the view lookups for a news-style native ad layout: getLayoutRes names the layout, and
 * the other getters pull the title, banner image container, cover image and close button out of
 * the inherited rootView by id. initClickHandler builds a BannerImageRender from the banner
 * container plus a corner radius read from resources, and registers it with setAdListener. With no
 * action button, the whole rootView is returned as the action container. The action button,
 * default title and close icon getters all return null for this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerView extends NativeAdViewBase {

    public NewsBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the yg_sdk_ad_style_15_corner dimension into whole pixels
        // for the corner radius, so the rounding follows the device density.
        setAdListener(new BannerImageRender(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The single-image container news_single_img hosts the rendered banner, so it must be a
        // ViewGroup in the layout or the cast fails.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // There is no dedicated button in this layout, so callers must accept a null action
        // button.
        return null;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // With no button available, the entire root view acts as the action container.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // The ad_tag view serves as the cover image, as it does in AdvancedBannerView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 子类实现，返回每个样式自己的展示广告的layout id
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Each id looked up by the other getters must exist in this layout resource.
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    
    public TextView getDefaultAdTitle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // The news layout's title comes from getTitleView, so this extra lookup returns null.
        return null;
    }

    /**
     * 关闭按钮View（非关闭按钮图标）
     * @return 子类返回关闭按钮
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // iv_btn is the close area for this layout, unlike close_btn in the advanced style.
        View btn = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * @return 子类返回关闭图标
     */
    
    public ImageView getCloseIcon() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178488L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // There is no separate close icon, so callers receive null and rely on getCloseView.
        return null;
    }
}
