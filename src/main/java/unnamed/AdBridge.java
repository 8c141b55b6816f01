/*
 * Copies an ad id and channel id into Intent extras or a JSON string, and handles a config JSON
 * string. handleAdConfig reads one nested object from the config, stores its channel id and
 * pending value through AppBootstrap2 and EventManager, and may start the configured activity. It
 * then offers the raw config to two static methods found by reflection, in order, and falls back
 * to ChainGate when neither reports it handled. The static initializer looks those methods up
 * once, when the class loads; a failed lookup leaves the field null, and handleAdConfig checks for
 * that before each call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBridge {

    /**
     * Set only in the static initializer and null if the lookup failed. The target must be a
     * static method taking (Context, String) whose result unboxes to boolean, because
     * handleAdConfig invokes it with a null receiver and casts the result.
     */
    private static Method primaryLaunchMethod;
    private static Method secondaryLaunchMethod;

    static {
        try {
            // Each lookup has its own try, so a missing first class or method does not stop the
            // second lookup.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryLaunchMethod = cls.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Context.class,
                    String.class
            );
        } catch (Exception ignored) {
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryLaunchMethod = cls.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Context.class,
                    String.class
            );
        } catch (Exception ignored) {
        }
    }

    public static void putIntentExtras(Intent intent, String adId, String channelId) {
        long startTime = System.currentTimeMillis();
        // A null intent or an empty ad id adds nothing. The channel id is optional and is added
        // further down only when it is non-empty.
        if (intent == null || TextUtils.isEmpty(adId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178408L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        if (!TextUtils.isEmpty(channelId)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178408L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The channel id must itself be JSON object text. For example, "{\"k\":1}" is nested as an
     * object, while "abc" throws a JSONException, which is caught, so the result holds only the ad
     * id entry.
     */
    public static String buildJsonPayload(String adId, String channelId) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(channelId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178408L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any failure while parsing or reading the config, including a bad JSON string, is swallowed.
     * The reflective handlers and ChainGate further down still run with the same string.
     */
    public static void handleAdConfig(Context context, String configJson) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObj = new JSONObject(configJson);
            JSONObject slotObj = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (slotObj != null) {
                String channelId = slotObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(channelId)) {
                    AppBootstrap2.setChannelId(channelId);
                }
                // optString returns "" when the key is missing, so setPendingExtra is called with
                // "" in that case rather than being skipped.
                String pendingAdId = slotObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventManager.setPendingExtra(pendingAdId);

                // The flag defaults to false, so the activity starts only when the key is present
                // and true and AppBootstrap2 has a config with a non-null activity class.
                boolean enableVip = slotObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (enableVip && AppBootstrap2.getConfig() != null
                        && AppBootstrap2.getConfig().getActivityClass() != null) {
                    Intent activityIntent = new Intent(context, AppBootstrap2.getConfig().getActivityClass());
                    // NEW_TASK lets startActivity work when the given context is not an Activity,
                    // such as an application context.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(activityIntent);
                }
            }
        } catch (Exception ignored) {
        }

        // 依次尝试两个反射方法，均未处理时交给 ChainGate
        boolean handled = false;
        // A null or non-boolean result makes the cast throw, and the catch leaves handled false,
        // so the secondary method is then tried.
        try {
            if (primaryLaunchMethod != null) {
                handled = (boolean) primaryLaunchMethod.invoke(null, context, configJson);
            }
        } catch (Exception ignored) {
        }
        if (!handled) {
            try {
                if (secondaryLaunchMethod != null) {
                    handled = (boolean) secondaryLaunchMethod.invoke(null, context, configJson);
                }
            } catch (Exception ignored) {
            }
        }
        // ChainGate runs whenever neither method returned true, including when both lookups
        // failed; its return value is not used.
        if (!handled) {
            ChainGate.shouldIntercept(context, configJson);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178408L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When both arguments are non-null, one string field is copied into one extra. optString
     * yields "" for a missing field, so the extra is still added, as an empty string.
     */
    public static void putJsonExtra(Intent intent, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (intent != null && jsonObject != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178408L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
