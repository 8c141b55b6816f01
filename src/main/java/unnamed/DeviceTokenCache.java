package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * The device token the SDK keeps under a key: in its own store, or handed over through the clipboard as
 * the text {@code <key>:<value>}.
 */
public final class DeviceTokenCache {

    private static final String STORE = "device_token_cache";

    private DeviceTokenCache() {
    }

    public static String getToken(Context context, String key) {
        String value = readProviderValue(context, key);
        if (TextUtils.isEmpty(value)) {
            value = readClipboardValue(context, key);
        }
        return value == null ? "" : value;
    }

    public static void saveToken(String key, String value) {
        CacheStorage.getInstance().getMmkv(STORE).encode(key, value);
    }

    /** The value the store keeps under the key. */
    public static String readProviderValue(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return CacheStorage.getInstance().getMmkv(STORE).decodeString(key, "");
    }

    /** The value of a clipboard text {@code <key>:<value>}; empty when the clipboard holds no such text. */
    public static String readClipboardValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return "";
            }
            String text = clip.getItemAt(0).getText().toString();
            String prefix = key + ":";
            return text.startsWith(prefix) ? text.substring(prefix.length()) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
