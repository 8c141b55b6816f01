/*
 * Listens for one broadcast action on the given context and turns its string extra into calls on
 * an OnEventListener. One extra value calls onPrimaryEvent, and repeats within 500 ms of the last
 * delivered one are dropped. Another value calls onSecondaryEvent with no throttling. The
 * constructor builds the filter, and register and unregister must be paired on the same context;
 * both do nothing when the context is null. The listener is read on each broadcast, so it can be
 * set or replaced at any time.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

// 监听指定广播，并按附加字段的取值回调监听器
public class BroadcastEventWatcher {

    private static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String TERTIARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private Context context;
    private IntentFilter intentFilter = null;
    private OnEventListener listener;

    /**
     * The throttle timestamp lives inside this receiver, so each watcher instance throttles on its
     * own.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // 上次触发主事件的时间，用于 500ms 内去重
        private long lastPrimaryEventTime = -1L;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics helper sees every delivery, including ones ignored below, because it
            // runs before any check.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Only broadcasts whose action equals the decoded action string are handled; any other
            // action falls through with no callback.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String extraValue = intent.getStringExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A missing or empty extra ends handling with no callback.
                if (TextUtils.isEmpty(extraValue)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(extraValue)) {
                    // -1 means no primary event has been delivered yet. For example, a delivery at
                    // 1000 ms followed by one at 1300 ms gives a gap of 300, which is under 500,
                    // so it is dropped; one at 1600 ms gives 600 and goes through.
                    if (this.lastPrimaryEventTime != -1L && SystemClock.elapsedRealtime() - this.lastPrimaryEventTime < 500L) {
                        return;
                    }
                    if (BroadcastEventWatcher.this.listener != null) {
                        BroadcastEventWatcher.this.listener.onPrimaryEvent();
                    }
                    // The timestamp is updated even when no listener is set. Dropped repeats never
                    // update it, so they do not extend the 500 ms window.
                    this.lastPrimaryEventTime = SystemClock.elapsedRealtime();
                } else if (extraValue.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{})) && BroadcastEventWatcher.this.listener != null) {
                    // Secondary events are not throttled, so each matching broadcast reaches the
                    // listener.
                    BroadcastEventWatcher.this.listener.onSecondaryEvent();
                }
            }
        }
    };

    /**
     * A null context is stored as is, and register and unregister then become no-ops.
     */
    public BroadcastEventWatcher(Context context) {
        this.context = context;
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void register() {
        if (this.context != null) {
            // 解码结果未使用
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.context.registerReceiver(this.receiver, this.intentFilter);
        }
    }

    public void unregister() {
        if (this.context != null) {
            // 解码结果未使用
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Android throws IllegalArgumentException if this receiver was not registered on this
            // context first.
            this.context.unregisterReceiver(this.receiver);
        }
    }

    /**
     * Static accessor for a given watcher's listener. The watcher must be non-null, and the result
     * may be null.
     */
    public static OnEventListener getListener(BroadcastEventWatcher watcher) {
        return watcher.listener;
    }

    public void setListener(OnEventListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks run inside onReceive, on the thread Android delivers the broadcast on, which is
     * the main thread when no handler is given at registration.
     */
    public interface OnEventListener {
        void onPrimaryEvent();

        void onSecondaryEvent();
    }

}
