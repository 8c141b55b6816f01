/*
 * Joins SdkConfig4 and ContentOwner into one interface. Its default implementation inherits
 * DefaultSdkConfig, and its openContent ignores all three arguments and only reports an error
 * through LogUtils2.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher3 extends SdkConfig4, ContentOwner {

    final class DefaultContentLauncher extends SdkConfig4.DefaultSdkConfig implements ContentLauncher3 {
        @Override
        public void openContent(Activity activity, RequestConfig contentPage, ContentConfig contentConfig) {
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
