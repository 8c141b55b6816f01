/*
 * Loads an ad of the splash source type. When the ad slot supplies a container, the load result is
 * replaced by a splash view built over that container. Each new view cancels the animator of the
 * view it replaces, and destroy cancels the last one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader extends TencentNativeAd {
    /**
     * The most recent view built by wrapListener, kept so its animator can be cancelled when it is
     * replaced or on destroy.
     */
    private SplashAdStyle splashView;

    public SplashAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {
        super(context, adLoaderBase, positionConfigItem, adListener, adSlotState, str);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        // Cancels the view's animator and then drops it, so a second destroy only runs the base
        // cleanup.
        SplashAdStyle splashAdStyle = this.splashView;
        if (splashAdStyle != null) {
            splashAdStyle.cancelAnimator();
            this.splashView = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdLoadResult wrapListener(AdLoadResult adLoadResult) {
        AdLoadResult result;
        long currentTimeMillis = System.currentTimeMillis();
        // A null slot state and a slot state without a container both fall back to the base
        // wrapping.
        ViewGroup container = this.adSlotState == null ? null : this.adSlotState.getContainer();
        if (container == null) {
            result = super.wrapListener(adLoadResult);
        } else {
            SplashAdStyle splashAdStyle = new SplashAdStyle(this.context, container);
            SplashAdStyle previous = this.splashView;
            // Stops the earlier view's animator before the only reference to that view is
            // overwritten.
            if (previous != null) {
                previous.cancelAnimator();
            }
            this.splashView = splashAdStyle;
            // The splash view itself is returned as the result, in place of anything the base
            // class would have built.
            result = splashAdStyle;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
