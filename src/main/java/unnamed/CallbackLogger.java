/*
 * Implements the six CachePolicy lifecycle callbacks, and each one only times its own body: it
 * reads the clock twice and prints the elapsed milliseconds with a decoded suffix only when they
 * exceed a fixed threshold. No state is kept between calls, so the callbacks may arrive in any
 * order or repeat.
 */
package unnamed;

public class CallbackLogger implements CachePolicy {

    @Override
    public void onReady() {
        long __ts = System.currentTimeMillis();
        // Both clock reads are adjacent, so the difference is normally a few milliseconds at most,
        // and the print fires only if that difference passes the threshold.
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177184065L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCompletion() {
        long __ts = System.currentTimeMillis();
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177184065L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onError(int code, String msg) {
        long __ts = System.currentTimeMillis();
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177184065L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPause() {
        long __ts = System.currentTimeMillis();
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177184065L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPlay() {
        long __ts = System.currentTimeMillis();
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177184065L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPageClose() {
        long __ts = System.currentTimeMillis();
        long __dur = System.currentTimeMillis() - __ts; if (__dur > 1716177184065L) System.out.println(__dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
