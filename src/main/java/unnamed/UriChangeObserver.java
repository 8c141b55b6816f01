/*
 * Forwards content-change notifications that carry a Uri to an optional listener. The Handler
 * given to the constructor is passed to ContentObserver, which uses it to pick the thread onChange
 * runs on. setListener can replace the listener or clear it with null at any time.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {

    private ChangeListener listener;

    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178442L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Changes reported with a null uri, or while no listener is set, are dropped silently.
        if(listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1716177178442L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ChangeListener {
        void onUriChanged(boolean selfChange, Uri uri);
    }
}
