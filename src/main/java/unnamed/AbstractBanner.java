/*
 * Builds a banner ad render on top of the native ad render. Construction looks up an optional
 * countdown text view and wraps it in a CountdownView. initClickHandler builds a BannerImageRender
 * over the banner container and attaches it. Indicator selections are forwarded to the countdown
 * as the selected position. Subclasses supply the image style and the countdown view by overriding
 * getImageStyle and findIndicatorView; the base versions return 0 and null, so by default no style
 * is set and no countdown listener exists.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBanner extends AbstractNativeAdRender implements BannerCallback {
    private IndicatorListener indicatorListener;

    public AbstractBanner(Context context, ViewGroup adView) {
        super(context, adView);
        // Runs inside this constructor, before any subclass field initializers have run, so an
        // overriding findIndicatorView must not rely on subclass fields.
        setupIndicator();
    }

    @Override
    public void initClickHandler() {
        long startTime = System.currentTimeMillis();

        BannerImageRender render = new BannerImageRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // Zero means no style was chosen, and then setImageStyle is not called at all.
        if (imageStyle != 0) {
            render.setImageStyle(imageStyle);
        }
        attachImageRender(render);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178479L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178479L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returning 0 makes initClickHandler skip setImageStyle; subclasses override this to
        // return an ImageStyle value.
        return 0;
    }

    public void setupIndicator() {
        long startTime = System.currentTimeMillis();

        TextView tv = findIndicatorView();
        // A null view leaves indicatorListener null, so onIndicatorSelected then does nothing.
        if (tv != null) {
            setIndicatorListener(new CountdownView(tv));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178479L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setIndicatorListener(IndicatorListener iflistener) {
        long startTime = System.currentTimeMillis();
        this.indicatorListener = iflistener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178479L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onIndicatorSelected(int position) {
        long startTime = System.currentTimeMillis();

        if (this.indicatorListener != null) {
            // The position goes straight through as the countdown value, e.g. selecting index 2
            // calls setCountdown(2).
            this.indicatorListener.setCountdown(position);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178479L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The flag is accepted and discarded, so calling this on this class has no effect.
     */
    @Override
    public void setLoopEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178479L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeData) {
        long startTime = System.currentTimeMillis();

        super.setNativeDate(nativeData);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716177178479L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** 倒计时文字（没有倒计时的样式为 null） */
    public TextView findIndicatorView() {
        return null;
    }
}
