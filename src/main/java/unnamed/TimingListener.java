/*
 * Implements ProgressListener with callbacks that ignore their arguments. Each callback only takes
 * System.currentTimeMillis before and after its empty body, and prints the elapsed milliseconds
 * followed by a decoded suffix when the difference exceeds a fixed threshold.
 */
package unnamed;

/**
 * 空实现的进度监听器
 * <p>
 * 各回调不做处理，仅统计自身耗时，超过阈值时打印日志。
 * </p>
 */
public class TimingListener implements ProgressListener {

    @Override
    public void onMessage(String s) {
        // 记录开始时间（性能监控）
        long startTime = System.currentTimeMillis();

        // 耗时超过阈值时输出日志
        long endTime = System.currentTimeMillis();
        // Elapsed time is end minus start in milliseconds. The print puts the number first and
        // appends the decoded text, writing to standard output rather than a logger.
        if (endTime - startTime > 1716177178425L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The status code is ignored; only the same timing check as onMessage runs.
     */
    @Override
    public void onCode(int i) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178425L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error text is neither stored nor rethrown, so callers cannot rely on this listener to
     * surface failures.
     */
    @Override
    public void onError(String s) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178425L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion triggers nothing beyond the timing check.
     */
    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178425L) {
            System.out.println((endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
