/*
 * Splash-ad loader built on BaseAdLoader. It reports the SPLASH source type. When the slot state
 * supplies a container view, wrapListener returns a SplashAdStyle built on that container in place
 * of the base class's wrapping. The loader keeps the latest SplashAdStyle so its animator can be
 * cancelled when it is replaced or when the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends BaseAdLoader {

    /**
     * Latest view created by wrapListener; null before the first wrap with a container and again
     * after destroy.
     */
    private SplashAdStyle splashView;

    public SplashAd3(Context context, AdLoaderBase parentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {
        super(context, parentLoader, positionConfigItem, adListener, adSlotState, str);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base teardown runs first; then the animator is stopped and the reference is dropped, so
        // a second destroy skips the cancel.
        super.destroy();
        SplashAdStyle splashAdStyle = this.splashView;
        if (splashAdStyle != null) {
            splashAdStyle.cancelAnimator();
            this.splashView = null;
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178683L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178683L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoadResult wrapListener(AdLoadResult adLoadResult) {
        long startTime = System.currentTimeMillis();
        AdSlotState adSlotState = this.adSlotState;
        // A missing slot state and a missing container both take the base path, so no splash view
        // is created.
        ViewGroup containerView = (adSlotState == null) ? null : adSlotState.getContainer();
        if (containerView == null) {
            AdLoadResult baseResult = super.wrapListener(adLoadResult);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716177178683L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseResult;
        } else {
            // The returned AdLoadResult is this view; the adLoadResult passed in is not part of
            // it.
            SplashAdStyle newSplashView = new SplashAdStyle(this.context, containerView);
            SplashAdStyle oldSplashView = this.splashView;
            // The previous view's animator is cancelled before its reference is overwritten,
            // because afterwards neither destroy nor a later wrap could reach it.
            if (oldSplashView != null) {
                oldSplashView.cancelAnimator();
            }
            this.splashView = newSplashView;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716177178683L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newSplashView;
        }
    }
}
