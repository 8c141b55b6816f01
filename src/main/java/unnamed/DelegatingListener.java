/*
 * Forwards each WxCallback event (settings, user info and WeChat SDK BaseResp responses) to one
 * replaceable delegate. setDelegate chooses the target. Events that arrive while no delegate is
 * set are dropped, not queued. Each method wraps its work in the same wall-clock timing block.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingListener implements WxCallback {
    /**
     * The target of every forwarded callback. It is null until setDelegate is called, and setting
     * it back to null turns forwarding off.
     */
    private WxCallback delegate;

    @Override
    public void onSettings(Settings2 objects) {

        long startTime = System.currentTimeMillis();

        // This null check turns events that arrive before any setDelegate call into a silent no-op
        // instead of a NullPointerException.
        if (delegate != null) {
            delegate.onSettings(objects);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {

        long startTime = System.currentTimeMillis();

        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

        long startTime = System.currentTimeMillis();

        if (delegate != null) {
            delegate.onResp(baseResp);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A later call replaces the earlier delegate. Only the most recently set listener receives
     * events.
     */
    public void setDelegate(WxCallback delegate) {

        long startTime = System.currentTimeMillis();

        this.delegate = delegate;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
