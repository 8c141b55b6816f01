/*
 * Builds and keeps Volley request queues that send requests through OkHttp and cache responses on
 * disk. Two queues are created lazily under the class lock and then reused. One is built on the
 * application context, the other on the context passed to its first call.
 */
package unnamed;




import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues
{

    private static RequestQueue applicationQueue;
    private static RequestQueue contextQueue;
    private static RequestQueue sharedQueue;

    private VolleyQueues()
    {
    }

    public static synchronized RequestQueue getApplicationQueue()
    {
        int _cpus = Runtime.getRuntime().availableProcessors();
        if (applicationQueue == null)
        {
            // The worker count is the smaller of 4 and one less than the CPU count; with 8 CPUs
            // that gives 4.
            applicationQueue = createQueue(ApplicationHolder2.getApplication(),
                    Math.min(4, _cpus - 1));
        }

        return applicationQueue;
    }

    public static synchronized RequestQueue getContextQueue(Context context)
    {
        int _cpus = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null)
        {
            // Only the first caller's context is used, and later contexts are ignored. The worker
            // count is at least 6: with 8 CPUs, max(6, 7) gives 7.
            contextQueue = createQueue(context,
                    Math.max(6, _cpus - 1));
        }

        return contextQueue;
    }

    public static RequestQueue createQueue(Context context, int workers)
    {
        File _file = new File(context.getCacheDir(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        OkHttpClient _client = new OkHttpClient.Builder()
                .build();
        OkHttpStack _stack = new OkHttpStack(_client);
        BasicNetwork _network = new BasicNetwork(_stack);
        // Responses are delivered on AsyncTask.SERIAL_EXECUTOR, so callbacks run one at a time on
        // a background thread rather than on the main thread.
        RequestQueue _queue = new RequestQueue(new DiskBasedCache(_file),
                _network, workers, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // The queue is started before it is returned, so each call to this public method gives a
        // separate running queue with its own worker threads.
        _queue.start();

        return _queue;
    }
}
