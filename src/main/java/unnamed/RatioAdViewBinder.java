/*
 * Extends BannerImageRender so that, before the inherited binding runs, a RatioLayout container
 * takes the ratio held in value when that value is positive.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdViewBinder extends BannerImageRender {

    public RatioAdViewBinder(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindData(NativeAdController<?> nativeAd) {
        long timeout = System.currentTimeMillis();

        // Zero or negative value, or a container that is not a RatioLayout, leaves the container's
        // ratio untouched.
        if (value > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(value);
        }
        super.bindData(nativeAd);

        long d = System.currentTimeMillis() - timeout;
        if (d > 1716177178478L) {
            System.out.println(d + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
