/*
 * Provides one lazily built process-wide ManagedExecutor sized from the processor count, whose
 * ThreadPoolExecutor is created only on the first execute call. getInstance and getExecutor use
 * double-checked locking on volatile fields, so concurrent callers share one instance. All pool
 * threads come from one shared factory that numbers them.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类
 *
 */
public class ThreadPoolManager {
    
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Shared by every thread this factory makes, so each new thread name gets the next number,
        // starting at 1.
        private final AtomicInteger threadCounter = new AtomicInteger(1);
        
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
        }
    };
    private static volatile ThreadPoolManager instance;
    /**
     * Separate monitor for building the executor, distinct from the class lock used by
     * getInstance.
     */
    private final Byte[] lock = new Byte[0];
    
    private volatile ManagedExecutor executor;
    
    private ThreadPoolManager() {
    }
    
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }
    
    public static ThreadFactory getThreadFactory() {
        return threadFactory;
    }
    
    public ManagedExecutor getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int processorCount = DeviceInfo.getProcessorCount();
                    // With 4 processors this gives 5 core threads, at most 9 threads, and 30000 ms
                    // idle time for threads above the core count.
                    executor = new ManagedExecutor(processorCount + 1, processorCount * 2 + 1, 30000);
                }
            }
        }
        return executor;
    }
    
    public static class ManagedExecutor {
        
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;
        private volatile ThreadPoolExecutor pool;
        
        /**
         * 封装的一个线程池
         *
         * @param corePoolSize    核心线程数
         * @param maximumPoolSize 最大线程数
         * @param keepAliveTime   超过核心线程数时，空闲回收时间（毫秒）
         */
        public ManagedExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }
        
        /**
         * 执行线程，内部管理
         *
         * @param runnable 要执行的线程
         */
        public synchronized void execute(Runnable runnable) {
            if (pool == null) {
                // The queue holds 128 tasks, and threads beyond the core count start only once it
                // is full; when both queue and pool are full, DiscardOldestPolicy silently drops
                // the oldest queued task to admit the new one.
                pool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128),
                        ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(runnable);
        }
        
        /**
         * 从线程池中删除指定线程
         *
         * @param runnable 要删除的线程
         */
        public synchronized void remove(Runnable runnable) {
            // Only tasks still waiting in the queue can be removed; calls before the first execute
            // or after shutdown do nothing.
            if (runnable != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(runnable);
            }
        }
    }
}
