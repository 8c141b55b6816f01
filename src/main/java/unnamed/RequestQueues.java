/*
 * Builds Volley RequestQueues and a shared thread pool. createQueue delivers responses through
 * SERIAL_EXECUTOR, which runs callbacks one at a time on THREAD_POOL_EXECUTOR, while
 * createSmallQueue keeps Volley's default delivery. getSmallQueue and getDefaultQueue build their
 * queue lazily under the class lock and then return that same instance on every later call.
 */
package unnamed;






import com.android.volley.toolbox.HttpStack;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {

    /**
     * Pool sizing follows the processor count: with 4 processors the pool keeps 5 core threads and
     * may grow to 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Names each thread with a decoded prefix plus a counter starting at MIN_THREADS. MIN_THREADS
     * is a compile-time constant, so its value is inlined here even though it is declared further
     * down.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {

        private final AtomicInteger threadNumber = new AtomicInteger(MIN_THREADS);

        @Override
        public Thread newThread(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            Thread t = new Thread(runnable, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + threadNumber.getAndIncrement());
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716177178864L) {
                System.out.println(endTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return t;
        }
    };

    /**
     * Holds at most 128 waiting tasks. ThreadPoolExecutor adds threads beyond the core size only
     * once this queue is full. Under the default policy it throws RejectedExecutionException when
     * both the queue and all MAX_POOL_SIZE threads are full.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<Runnable>(128);

    /**
     * Can be built before THREAD_POOL_EXECUTOR because SerialExecutor looks up the pool through
     * getExecutor only when it schedules a task.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Idle threads above the core count end after one second; core threads stay alive.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
             TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY);

    private static final int MIN_THREADS = 1;
    /**
     * Amount of threads to allocate to the standard pool
     * @see #getDefaultQueue(Context)
     */
    private static int defaultThreads = 3;
    /**
     *
     * @see #getSmallQueue(Context)
     */
    private static RequestQueue smallQueue;
    /**
     *
     * @see #getDefaultQueue(Context)
     */
    private static RequestQueue defaultQueue;

    private RequestQueues() {

    }

    /**
     * Builds and starts a new queue on every call, unlike the cached getters. Responses are cached
     * in a subdirectory of the app cache dir, numThreads network dispatchers are used, and results
     * are posted through SERIAL_EXECUTOR, so callbacks run one at a time on pool threads rather
     * than on the main thread.
     */
    public static RequestQueue createQueue(Context context, int numThreads) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        RequestQueue queue;
        BasicNetwork network;
        HurlStack hurl;
        hurl = new HurlStack();
        network = new BasicNetwork((HttpStack) hurl);
        queue = new RequestQueue(new DiskBasedCache(cacheDir), network, numThreads,
                new ExecutorDelivery(SERIAL_EXECUTOR));
        // start launches the cache and network dispatcher threads; without it, added requests are
        // never processed.
        queue.start();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178864L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return queue;
    }

    /**
     * Unlike createQueue, this uses the three-argument constructor, which keeps Volley's default
     * delivery to the main thread.
     */
    private static RequestQueue createSmallQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // The thread count is clamped to 4..6: with 1 processor MAX_POOL_SIZE is 3 and is raised
        // to 4; with 4 processors it is 9 and is cut to 6.
        DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir);
        //params for queue: cache, network, thread count
        RequestQueue queue = new RequestQueue(diskBasedCache, network,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178864L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return queue;
    }

    /**
     * Retrieves the shared RequestQueue built by createSmallQueue, creating it on first use.
     */
    public static synchronized RequestQueue getSmallQueue(Context context) {
        long startTime = System.currentTimeMillis();
        // The check runs under the class lock, so concurrent first calls build only one queue. The
        // first caller's context is used and later contexts are ignored.
        if (smallQueue == null) {
            smallQueue = createSmallQueue(context);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178864L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return smallQueue;
    }

    /**
     * Retrieves the shared default RequestQueue, creating it on first use.
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (defaultQueue == null) {
            // defaultThreads is read only here, so its value at the first call fixes the
            // dispatcher count of the cached queue.
            defaultQueue = createQueue(context, defaultThreads);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178864L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return defaultQueue;
    }

    /**
     * Returns the shared thread pool executor.
     */
    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178864L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // This is the same pool SERIAL_EXECUTOR runs on, so work submitted here shares threads and
        // queue slots with response delivery.
        return THREAD_POOL_EXECUTOR;
    }

    /**
     * Toggles a marker file in the given directory in the background: deletes it if present, otherwise creates it.
     */
    private static void resetMarkerFile(final File cacheDir) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runAsync(() -> {
            long innerStartTime = System.currentTimeMillis();
            File file = new File(cacheDir, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long innerEndTime = System.currentTimeMillis() - innerStartTime;
            if (innerEndTime > 1716177178864L) {
                System.out.println(innerEndTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178864L) {
            System.out.println(endTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs commands strictly one after another in submission order, each on a thread of
     * THREAD_POOL_EXECUTOR. active holds the wrapper last handed to the pool, or null when the
     * executor is idle.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks;
        public Runnable active;

        private SerialExecutor() {
            tasks = new ArrayDeque<>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();
            // Each command is wrapped so that finishing it, normally or by throwing, starts the
            // next queued task.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long innerStartTime = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        // Being in finally keeps the chain going when a command throws; without
                        // it, one failure would leave later tasks waiting forever.
                        scheduleNext();
                        long innerEndTime = System.currentTimeMillis() - innerStartTime;
                        if (innerEndTime > 1716177178864L) {
                            System.out.println(innerEndTime + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }
            });
            // The chain starts only when nothing is running; otherwise the running task's wrapper
            // picks this task up.
            if (active == null) {
                scheduleNext();
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716177178864L) {
                System.out.println(endTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // active becomes the next task, or null when the deque is empty. That null marks the
            // executor idle, so the next execute restarts the chain.
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716177178864L) {
                System.out.println(endTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
