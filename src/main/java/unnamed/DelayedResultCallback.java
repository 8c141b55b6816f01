/*
 * Sends a fallback result to the delegate on the main thread after delayMillis unless a real
 * result comes first. onResult cancels the posted task and forwards to the delegate, and only the
 * timeout path also runs the optional finish action.
 */
package unnamed;

/**
 * 延迟投递默认结果的回调；若先收到结果，则取消延迟任务。
 */
public class DelayedResultCallback<T> implements ResultCallback3<T> {

    /**
     * Kept as a field so that the same Runnable instance can be removed from the main queue.
     */
    private final Runnable postedTask;
    private final ResultCallback3<T> delegate;

    private Runnable finishAction;

    public DelayedResultCallback(ResultCallback3<T> delegate, int delayMillis, T result) {
        this.delegate = delegate;
        // The fallback result is captured now, and posting here starts the timer as soon as the
        // object is built.
        postedTask = () -> deliverResult(result);
        ThreadUtils2.postMainDelayed(postedTask, delayMillis);
    }

    private void deliverResult(Object result) {
        long start = System.currentTimeMillis();
        // Goes through onResult, whose removal of the already-running task has no effect, so that
        // the delegate is called on the same path either way.
        onResult((T) result);
        if (finishAction != null) {
            finishAction.run();
        }
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178410L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has an effect only if it is set before the delay expires, and it runs only on the timeout
     * path.
     */
    public void setFinishAction(Runnable finishAction) {
        long start = System.currentTimeMillis();
        this.finishAction = finishAction;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178410L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T result) {
        long start = System.currentTimeMillis();
        ThreadUtils2.removeMainCallbacks(postedTask);
        // A null delegate is allowed; the result is then dropped, but the pending task is still
        // cancelled.
        if (delegate != null) {
            delegate.onResult(result);
        }
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178410L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
