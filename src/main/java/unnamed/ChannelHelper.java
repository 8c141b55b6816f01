/*
 * Resolves the app's channel id as a string and caches it in a static field after the first
 * lookup. getChannel asks ApkChannelReader first. If that gives nothing, it scans the installed
 * APK's zip entries for a name starting with a decoded prefix and takes the second token of that
 * name. Any non-numeric result is replaced by a debug-only stored value or by the default channel.
 * saveChannelId writes an int into the default SharedPreferences under a decoded key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道号
 */
public class ChannelHelper {
    public static String channel;
    private static String channelEntryName;
    private static final String channelPrefKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static int defaultChannel = ConfigKeys2.DEFAULT_CHANNEL_ID;

    /**
     * 存入渠道号
     */
    public static void saveChannelId(Context context, int channelId) {
        // A channelId of -1 means none was given, so the default is stored instead; any other
        // value, including 0 or other negatives, is stored as is.
        if (channelId == -1)
            putChannelIdPref(context, defaultChannel);
        else putChannelIdPref(context, channelId);
    }

    public static String getChannel(Context context) {
        // After the first call, channel is never empty, because the last fallback uses
        // String.valueOf of an int, so later calls return here without scanning.
        if (!TextUtils.isEmpty(channel)) return channel;

        channel = ApkChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // readChannelFromApk always leaves channelEntryName non-null (empty when nothing
            // matched), so the split below never sees null.
            if (channelEntryName == null) readChannelFromApk(context);
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            channel = "";
            // If the name splits into three parts, the second is taken; with fewer than two parts
            // the channel stays empty and falls through to the default below.
            if (split.length >= 2) channel = split[1];
        }

        try {
            // Parsed only to validate: an empty or non-numeric channel throws and is replaced in
            // the catch.
            Integer.parseInt(channel);
        } catch (Exception ignored) {

            if (DebugConfig.isDebug()) channel = MediaStoreKeyValueStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            if (TextUtils.isEmpty(channel)) channel = String.valueOf(defaultChannel);
        }
        return channel;
    }

    private static void putChannelIdPref(Context ctx, int channelId) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putInt(channelPrefKey, channelId);
        editor.apply();
    }

    private static synchronized void readChannelFromApk(Context c) {
        ZipFile zipFile = null;
        String apkPath = c.getApplicationInfo().sourceDir;
        final String channelMetaInfo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // When several entries start with the prefix, the last one scanned wins.
                String entryName = entry.getName();
                // An entry containing this marker aborts the scan through the catch, keeping
                // whatever name was matched before it.
                if (entryName.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{})))
                    throw new Exception(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                else if (entryName.startsWith(channelMetaInfo))
                    channelEntryName = entryName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) try {
                zipFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Gives getChannel a non-null name even when the APK could not be opened or the scan
            // stopped partway.
            if (channelEntryName == null) channelEntryName = "";
        }
    }

    /**
     * Loads the saved channel from {@link SharedPreferences}.
     *
     * @return the saved channel id.
     */
    private static int loadChannelId(Context c) {
        // Falls back to the default channel when nothing has been saved.
        return PreferenceManager.getDefaultSharedPreferences(c).getInt(channelPrefKey, defaultChannel);
    }
}
