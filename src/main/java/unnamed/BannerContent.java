/*
 * Declares a banner content type that combines SdkConfig4 and ContentPageLauncher, with a nested
 * implementation built on DefaultSdkConfig. Its loadVideo reads none of its activity, slot or
 * content arguments and only reports a decoded message through LogUtils2.reportError.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface BannerContent extends SdkConfig4, ContentPageLauncher {
    public static final class BannerContentImpl extends DefaultSdkConfig implements BannerContent {
        @Override
        public void loadVideo(Activity activity, Settings3 adSlot, ContentConfig content) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177184054L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
