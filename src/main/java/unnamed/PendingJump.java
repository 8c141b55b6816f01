/*
 * Process-wide holder for one pending jump, a URL paired with a WebViewRef class, and for one
 * listener. Each value is handed out once: a take method returns what is stored and clears it, so
 * a second take returns null until a new value is set. Setters overwrite any earlier value that
 * was never taken.
 */
package unnamed;

import android.util.Pair;

public class PendingJump {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile PendingJump instance;

    private JumpListener listener;
    private Pair<String, Class<? extends WebViewRef>> pendingJump;

    /**
     * Creates the instance lazily and takes the class lock only while the instance is still null;
     * later calls return the same object without locking.
     */
    public static PendingJump getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingJump.class) {
                if (instance == null) {
                    instance = new PendingJump();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Replaces any jump not yet taken; null arguments are stored as given, and takePendingJump
     * still returns a non-null pair.
     */
    public void setPendingJump(String jumpUrl, Class<? extends WebViewRef> webViewRef) {
        long start = System.currentTimeMillis();
        pendingJump = new Pair<>(jumpUrl, webViewRef);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the stored jump once and clears it
    public Pair<String, Class<? extends WebViewRef>> takePendingJump() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewRef>> result = pendingJump;
        pendingJump = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites any listener not yet taken; passing null has the same effect as taking it.
     */
    public void setListener(JumpListener jumpListener) {
        long start = System.currentTimeMillis();
        listener = jumpListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the stored listener once and clears it
    public JumpListener takeListener() {
        long start = System.currentTimeMillis();
        JumpListener result = listener;
        listener = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178418L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
