/*
 * Supplies a news-style native ad layout to NativeAdViewBase. getLayoutRes gives the layout id,
 * and the title, close button, outer layout and image container are looked up by id in the
 * inherited rootView. The action button, subtitle, image and cover slots return null, so this
 * style offers none of them. initClickHandler binds a BannerImageRender to the image container.
 * Every lookup calls findViewById on rootView, so these methods need rootView to already hold the
 * inflated layout; if rootView is null they throw NullPointerException.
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
 * NewsBannerStyle 实现资讯类广告的基础布局
 */
public class NewsBannerStyle extends NativeAdViewBase {


    /**
     * Passes the context and parent view group to the base unchanged and keeps no state of its
     * own.
     */
    public NewsBannerStyle(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    /**
     * 使用横幅容器渲染广告图片
     */
    @Override
    public void initClickHandler() {
        long time = System.currentTimeMillis();
        // The container is looked up at this point, so rootView must already be populated; the
        // render holds that container for later image drawing.
        attachImageRender(new BannerImageRender(getBannerContainer()));
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不设置默认按钮
     *
     * @return null
     */
    @Override
    public TextView getActionButton() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null means this style provides no action button view.
        return null;
    }


    /**
     * 不需要副标题
     *
     * @return null
     */
    @Override
    public TextView getNewsInfoView() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No subtitle view exists in this style, so callers receive null.
        return null;
    }

    /**
     * 标题
     */
    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        // findViewById returns null if the layout lacks news_title, so the result is only as
        // reliable as the layout from getLayoutRes.
        TextView ret = rootView.findViewById(R.id.news_title);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * 布局id
     */
    @Override
    public int getLayoutRes() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every id looked up by the other getters must exist in this layout resource for those
        // lookups to succeed.
        return R.layout.yg_sdk_native_ad_style_14;
    }

    /**
     * 关闭按钮
     */
    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        // The close view is looked up fresh on each call rather than cached.
        View ret = rootView.findViewById(R.id.close_btn);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 不需要图标
     *
     * @return null
     */
    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here means no icon image is supplied.
        return null;
    }

    
    /**
     * The NonNull contract holds only while the layout contains the news_info id.
     */
    public @NonNull
    View getLayoutView() {
        long time = System.currentTimeMillis();
        View ret = rootView.findViewById(R.id.news_info);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 广告图片容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // The same container feeds initClickHandler, so the ad image is drawn into the
        // news_single_img group.
        ViewGroup ret = rootView.findViewById(R.id.news_single_img);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 图文类不需要广告标签
     *
     * @return null
     */
    @Override
    public ImageView getCoverImage() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178488L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No cover or tag image is supplied for this text-and-image style.
        return null;
    }
}
