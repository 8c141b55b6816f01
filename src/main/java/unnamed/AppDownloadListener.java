/*
 * Receives app-download callbacks from the ByteDance ad SDK, but reacts to only one of them: when
 * an app finishes installing, it writes an error-level log with the package and app names. Every
 * other callback only measures its own run time. The loader passed to the constructor is not kept,
 * so nothing here reports back to it.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AppDownloadListener implements TTAppDownloadListener {
    /**
     * The loader argument is dropped and no field holds it, so the listener carries no state
     * between callbacks.
     */
    public AppDownloadListener(AdLoader loader)
    {
    }

    /**
     * Byte counts, file name and app name are all ignored here, as they are in the failed,
     * finished and paused callbacks.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();






        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178672L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();








        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178672L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178672L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178672L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The idle callback takes no arguments and does no work beyond the timing check.
     */
    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178672L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String packageName, String appName) {
        long startTime = System.currentTimeMillis();
        // The tag and separator come from StringDecoder; the message is the package name, the
        // separator, then the app name, and a null name is printed as the text null by string
        // concatenation.
        LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}),packageName+StringDecoder.decode(new byte[]{}, new byte[]{})+appName);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178672L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
