/*
 * Shows a permission tip screen on the main thread half a second after it is requested. show first
 * calls dismiss, which drops any pending message and posts a sticky TipEvent, and then queues a
 * delayed message whose handler starts PermissionTipActivity with the latest text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipDispatcher {
    private String text;
    private Handler handler;
    private final int messageCode = 1;

    public PermissionTipDispatcher() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void dismiss() {
        handler.removeMessages(messageCode);
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
    }

    public void show(String text) {
        dismiss();
        // The text is read only when the message fires, so when show is called several times in
        // quick succession only the last text is used.
        this.text = text;
        Message message = handler.obtainMessage(messageCode);
        handler.sendMessageDelayed(message, 500);
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageCode) {
                Context context = AppBootstrap2.getApplication();
                Intent intent = new Intent();
                // Needed because the activity is started from the application context rather than
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
                context.startActivity(intent);
            }
        }
    }
}
