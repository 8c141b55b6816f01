/*
 * Handles one kind of JSON command in a chain of handlers. When the command's action field matches
 * a fixed value, it parses a nested JSON string into ContentParams and starts ContentActivity,
 * passing the type, id, title and extra as Intent extras. canHandle returns false to pass the
 * command on, and true once it has claimed it, whether or not the activity starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

public final class ContentLauncher extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String str) {
        long startTime = System.currentTimeMillis();
        ContentParams contentParams;
        try {
            JSONObject json = new JSONObject(str);
            // optString yields an empty string for a missing key, so a command without the action
            // field falls into the false branch instead of throwing.
            String action = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The nested value is itself a JSON string, parsed with fastjson into ContentParams;
            // malformed JSON here lands in the catch below and the command is declined.
            contentParams = JSON.parseObject(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), ContentParams.class);
        } catch (Exception e) {
            ErrorLogger.warnThrowable(e);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A matching action with no parsable parameters still returns true, so the command is
        // consumed without starting anything.
        if (contentParams == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.contentType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.contentId);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.contentTitle);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentParams.contentExtra);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK, required when starting from a non-Activity context
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.warnThrowable(e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
