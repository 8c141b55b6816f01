/*
 * Reads an APK's zip comment as a flat JSON object and returns each value as a string.
 * readChannelInfo then takes out the channel entry and keeps the rest as extra info. Every failure
 * path returns null rather than throwing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Reads the channel values a packaging step writes into the APK's zip comment: a JSON object of string
 * values, the channel under the key {@code channel}.
 */
public final class ApkCommentParser {

    public static final String CHANNEL_KEY = "channel";

    private ApkCommentParser() {
    }

    public static Map<String, String> readChannelMap(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            // A missing or blank comment means that no channel values were written.
            if (comment == null || comment.trim().isEmpty()) {
                return null;
            }
            JSONObject json = new JSONObject(comment.trim());
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and booleans into their string form, so every value
                // arrives as a string.
                map.put(key, json.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public static ApkChannelInfo readChannelInfo(File apk) {
        Map<String, String> map = readChannelMap(apk);
        if (map == null) {
            return null;
        }
        // remove takes the channel out, so the extra-info map holds only the other keys. Without a
        // channel key, the whole result is null.
        String channel = map.remove(CHANNEL_KEY);
        return channel == null ? null : new ApkChannelInfo(channel, map);
    }
}
