/*
 * Process-wide singleton that routes named JSON events either to a HostTracker sink or, when the
 * installed EventFilter rejects them, only to a debug log. initWithFilter must run before onEvent,
 * because onEvent calls the filter without a null check. initWithFilter also registers lifecycle
 * callbacks on the SdkConfig2 Application that count started activities and flush the sink
 * whenever that count falls to zero or below.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventSinkManager {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile EventSinkManager instance;
    private final EventReceiver sink;
    /**
     * Null until initWithFilter runs; a later call replaces it.
     */
    private EventFilter interceptor;

    /**
     * The first check skips the lock once an instance exists, and the second check inside the lock
     * stops two racing first callers from each building one. Only the first caller's context
     * reaches the constructor; contexts passed later are ignored.
     */
    public static EventSinkManager getInstance(Context context) {
        long o = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventSinkManager.class) {
                if (instance == null) {
                    instance = new EventSinkManager(context);
                }
            }
        }
        EventSinkManager result = instance;
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private EventSinkManager(Context context) {
        this.sink = new HostTracker(context);
    }

    /**
     * Each call registers another callback with its own counter, so after repeated calls every
     * stop triggers one flush per registered callback.
     */
    public void initWithFilter(EventFilter interceptor) {
        long o = System.currentTimeMillis();
        this.interceptor = interceptor;

        ModuleManager.getModule(SdkConfig2.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Lifecycle callbacks arrive on the main thread, so this counter is not synchronized.
            // Activities started before registration were never counted, so stopping one of them
            // drives the count to zero or below, which still triggers a flush.
            private int startedCount = 0;

            // Flushes only when no counted activity is started; e.g. A stopping while B is still
            // started leaves the count at 1 and skips the flush.
            private void flushWhenBackground() {
                long o = System.currentTimeMillis();
                if (startedCount > 0) {
                    long cost = System.currentTimeMillis() - o;
                    if (cost > 1716177178125L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                flush();
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long o = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long o = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long o = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long o = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long o = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long o = System.currentTimeMillis();
                // Start and stop are counted rather than resume and pause because Android starts
                // the next activity before stopping the previous one, so switching activities
                // never brings the count to zero.
                ++startedCount;
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long o = System.currentTimeMillis();
                --startedCount;
                // The decrement must come first so that the last stop sees a count of 0.
                flushWhenBackground();
                long cost = System.currentTimeMillis() - o;
                if (cost > 1716177178125L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onEvent(String name, JSONObject jsonObject) {
        long o = System.currentTimeMillis();
        // A true result from the filter drops the event and logs only its name; false passes it to
        // the sink.
        if (!interceptor.filter(name, jsonObject)) {
            sink.dispatch(name, jsonObject);
        } else {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs automatically when the started count reaches zero and can also be called directly; it
     * delegates to the sink's flush.
     */
    public void flush() {
        long o = System.currentTimeMillis();
        sink.flush();
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
