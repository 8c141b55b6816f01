/*
 * Combines SdkConfig4 and ContentOwner with an isEnabled flag. DefaultLauncher is a no-op
 * implementation: it reports itself disabled and, if asked to open content anyway, only logs an
 * error through LogUtils2.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容启动器
 */
public interface ContentLauncher2 extends SdkConfig4, ContentOwner {
    final class DefaultLauncher extends SdkConfig4.DefaultSdkConfig implements ContentLauncher2 {

        /**
         * Returns false unconditionally, which lets callers that check isEnabled first skip
         * openContent.
         */
        @Override
        public boolean isEnabled() {
            long startTime = System.currentTimeMillis();// 开始记录方法执行时间
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177184053L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        /**
         * All three arguments are ignored; no screen is opened, and only an error report is sent.
         */
        @Override
        public void openContent(Activity context, RequestConfig requestConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();// 开始记录方法执行时间
            LogUtils2.reportError(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177184053L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    boolean isEnabled();
}
