/*
 * Builds and sends analytics events. newEvent creates an EventBuilder whose JSONObject is first
 * filled with device info by AdReportHelper. Callers chain put, setSceneConfig and
 * setContentConfig, then finish with one of two calls. dispatch hands the event to the
 * EventManager for the application. send goes through report and sendEvent to an EventTracker
 * singleton that is fetched lazily. Both finishing calls first log the formatted payload when
 * debug logging is on. The tracker lives in one static field shared by every caller.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 */
public final class EventReporter3 {
    private static final String logTag = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    /**
     * Cached EventTracker; null until the first successful sendEvent, then reused for every later
     * event.
     */
    private static EventTracker reporter;

    /**
     * Each call returns a new builder, so events never share a params object. Device info is
     * already filled in by the constructor.
     */
    public static EventBuilder newEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        EventBuilder eventBuilder = new EventBuilder(eventName);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177184061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventBuilder;
    }

    /**
     * Double-checked lazy fetch. The outer null check skips the lock once the tracker is set, and
     * the inner one keeps two threads that both saw null from both fetching it. A Throwable from
     * getInstance is rethrown and leaves reporter null, so the next call tries again.
     */
    private static void sendEvent(String eventName, JSONObject adInfo) {
        long startTime = System.currentTimeMillis();
        if (reporter == null) {
            synchronized (EventReporter3.class) {
                try {
                    if (reporter == null) {
                        reporter = EventTracker.getInstance();
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716177184061L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        reporter.trackEventWithData(eventName, adInfo);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177184061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for sending a ready JSONObject without a builder; EventBuilder.send also ends up
     * here.
     */
    public static void report(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        sendEvent(eventName, params);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177184061L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Collects one event: the name is fixed at construction, while params grows through put and
     * the AdReportHelper fill calls.
     */
    public static class EventBuilder {
        private final String eventName;
        private final JSONObject params;

        public EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Called only after params is assigned, so the helper can already add entries to the
            // builder it receives.
            AdReportHelper.fillDeviceInfo(this);
        }

        /**
         * Skips an empty key, a null key or a null value, so optional fields can be passed without
         * checks. A JSONException from JSONObject.put, for example for a NaN or infinite double,
         * is logged and that key is dropped. The builder is returned in every case for chaining,
         * and a later put with the same key replaces the earlier value.
         */
        public EventBuilder put(@NonNull String key, @Nullable Object value) {
            long startTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(key) || value == null) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177184061L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            try {
                params.put(key, value);
            } catch (JSONException e) {
                LogUtils2.warnThrowable(e);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177184061L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null scene config adds nothing; otherwise AdReportHelper copies its fields into this
         * builder.
         */
        public EventBuilder setSceneConfig(@Nullable SceneConfig sceneConfig) {
            long startTime = System.currentTimeMillis();
            if (sceneConfig != null) {
                AdReportHelper.fillSceneConfig(this, sceneConfig);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177184061L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177184061L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Same rule as setSceneConfig: null is ignored and a present config is copied in through
         * AdReportHelper.
         */
        public EventBuilder setContentConfig(@Nullable ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            if (contentConfig != null) {
                AdReportHelper.fillContentConfig(this, contentConfig);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716177184061L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177184061L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Routes the event through EventManager, created with the application from AppBootstrap2,
         * not through the EventTracker path used by send. The debug branch only builds log text
         * and leaves params unchanged.
         */
        public void dispatch() {
            long startTime = System.currentTimeMillis();
            if (LogUtils2.isDebugEnabled()) {
                String adInfoStr = JsonFormatter.formatJson(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                LogUtils2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfoStr);
            }
            EventManager.getInstance(AppBootstrap2.getApplication()).dispatchEvent(eventName, params);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177184061L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the same debug text as dispatch, then goes through report to the cached
         * EventTracker. The builder stays usable, so calling send again sends the current params
         * once more.
         */
        public void send() {
            long startTime = System.currentTimeMillis();
            if (LogUtils2.isDebugEnabled()) {
                String adInfoStr = JsonFormatter.formatJson(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                LogUtils2.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfoStr);
            }
            EventReporter3.report(eventName, params);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716177184061L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
