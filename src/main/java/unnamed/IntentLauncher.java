/*
 * Static helpers that start activities from a Context. startIntent, startIntentForResult and
 * launchPackage catch any exception from the start call, print it and return false instead of
 * throwing. openUri and openScheme build an intent from an action string and a parsed URI, set
 * FLAG_ACTIVITY_NEW_TASK and go through startIntent. openScheme also puts a fixed prefix before
 * its argument. openWithFallback tries a fixed target first and calls openScheme only when that
 * start fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * 启动意图 跳转辅助类
 */
public class IntentLauncher {

    /**
     * Tries to open a fixed target; falls back to {@link #openScheme} when no activity handles it.
     */
    public static void openWithFallback(Context context) {
        String target = StringDecoder.decode(new byte[]{}, new byte[]{});
        // startIntent returns false only when startActivity throws, for example when no activity
        // resolves the intent, and only then is the openScheme fallback used.
        if (!startIntent(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(target)))) {
            openScheme(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void prepareFirst() {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void prepareSecond() {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean startIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The result arrives in that activity's onActivityResult with the same requestCode.
     */
    public static boolean startIntentForResult(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The package lookup and the start are both inside the try, so a failure in either step gives
     * false.
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean openUri(Context context, String uriStr) {
        // A null context or a null or empty string returns false before any parsing.
        if (context == null || TextUtils.isEmpty(uriStr)) {
            return false;
        }
        Uri uri = Uri.parse(uriStr);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a non-Activity context
            // such as the application context throws, which would come back as false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startIntent(context, intent);
        }
        return false;
    }

    public static boolean openScheme(Context context, String schemeUrl) {
        if (context != null && !TextUtils.isEmpty(schemeUrl)) {
            // schemeUrl is added after a fixed prefix, so callers pass only the part that follows
            // it.
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + schemeUrl);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startIntent(context, intent);
        }
        return false;
    }

    public static void formatReport(String status, String withdrawId, boolean isSuccess, boolean imageChecked, boolean searchChecked, boolean codeChecked,
                                    boolean projectChecked) {
        String reportFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String.format(reportFormat, URLEncoder.encode(status, StringDecoder.decode(new byte[]{}, new byte[]{})), withdrawId, isSuccess, imageChecked, searchChecked, codeChecked, projectChecked);
        } catch (Exception exception) {
        }
    }
}
