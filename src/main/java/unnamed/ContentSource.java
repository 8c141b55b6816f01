/*
 * Combines the SdkConfig4, ContentInfoLoader and ContentPageLauncher contracts with an enabled
 * check, and supplies a default implementation that does no content work. DefaultContentSource
 * inherits its config behaviour from SdkConfig4.DefaultSdkConfig. Its two loading methods only
 * report an error through LogUtils2, and its enabled check returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentSource extends SdkConfig4, ContentInfoLoader, ContentPageLauncher {
    /**
     * Answered apart from the loaders; DefaultContentSource answers false, so code that checks
     * this first never reaches its load methods.
     */
    boolean isContentEnabled();

    public static final class DefaultContentSource extends SdkConfig4.DefaultSdkConfig implements ContentSource {
        @Override
        public void loadVideo(Activity activity, Settings3 settings, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            // Reports an error instead of loading; the activity, settings and config arguments are
            // not read.
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716177184053L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isContentEnabled() {
            long startTime = System.currentTimeMillis();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716177184053L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Constant result, so any source built on DefaultContentSource counts as disabled
            // unless a subclass overrides this.
            return false;
        }

        @Override
        public void loadInfo(Context context, TextConfig textConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // Like loadVideo, this only reports; neither the context nor either config is used.
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1716177184053L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
