/*
 * Supplies the view lookups for one native ad layout style: getLayoutRes names the layout, and the
 * other getters find child views by id inside the inherited rootView, while the title, ad image
 * and close icon getters return null. initClickHandler wraps the view from getBannerContainer in a
 * BannerImageRender and registers it through setAdListener, so that container has to be present in
 * rootView when it runs. getActionContainer reuses getActionButton, which makes the action button
 * and the action container the same view. The constructor throws once super returns, so callers
 * never receive an instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdvancedBannerView extends NativeAdViewBase {

    // This style always refuses construction.
    public AdvancedBannerView(Context context, ViewGroup container) {
        // The base constructor runs to completion before the throw, so any work it does still
        // happens, and the exception then reaches the caller.
        super(context, container);
        throw new IllegalStateException(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // This style has no title view of its own, so callers must handle a null title.
        return null;
    }

    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();
        // Only the container is passed here; NewsBannerView's renderer also takes a corner radius.
        setAdListener(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if advanced_view_container is missing from the layout, and the
        // renderer built in initClickHandler would then get a null container.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // The button doubles as the action container, so the action area is limited to that one
        // view.
        View defaultButton = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        // The ad_tag view serves as the cover image for this style.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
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
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    
    public TextView getDefaultAdTitle() {
        long startTime = System.currentTimeMillis();
        // This lookup is declared here rather than overridden, so only callers that know this
        // concrete type can reach it.
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 关闭按钮View（非关闭按钮图标）
     * @return 子类返回关闭按钮
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // close_btn is the clickable close area, as distinct from the close icon, which this style
        // does not provide.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * @return 子类返回关闭图标
     */
    
    public ImageView getCloseIcon() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178480L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        // There is no separate close icon, so callers receive null and rely on getCloseView.
        return null;
    }
}
