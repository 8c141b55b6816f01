/*
 * Wraps a ResultCallback3 so that only the first onResult call is forwarded to the delegate and
 * every later call is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback3<T> {
    private final ResultCallback3<T> delegate;
    private final AtomicBoolean called;

    public OnceResultCallback(ResultCallback3<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long costTime = System.currentTimeMillis();
        // compareAndSet lets exactly one caller flip the flag from false to true, even when calls
        // run concurrently. A null delegate still uses up that single call.
        if (!called.compareAndSet(false, true)) {
            long time = System.currentTimeMillis() - costTime;
            if (time > 1716177178410L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (delegate != null) {
            delegate.onResult(t);
        }
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178410L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
