package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class KeyedCountDownLatch {
    // 内部使用 CountDownLatch 来实现
    private final CountDownLatch latch;
    // 记录哪些 key 已经操作完
    private final SparseBooleanArray doneKeys;

    public KeyedCountDownLatch(int count) {
        latch = new CountDownLatch(count);
        doneKeys = new SparseBooleanArray();
    }

    /**
     * 标记某个 key 的操作完成
     *
     * @param key 任务对应的 key
     */
    private void markDone(int key) {
        doneKeys.put(key, true);
    }

    private boolean isDone(int key) {
        return doneKeys.get(key);
    }

    /**
     * 在指定时间内等待所有操作完成
     *
     * @param timeout 最大等待时间
     * @param unit    时间单位
     * @return 是否在超时前完成
     * @throws Exception 等待异常
     */
    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    // 完成某个操作
    public synchronized void complete(int key) {
        if (isDone(key)) {
            return;
        }
        markDone(key);
        latch.countDown();
    }

    public void awaitAll() throws Exception {
        latch.await();
    }
}
