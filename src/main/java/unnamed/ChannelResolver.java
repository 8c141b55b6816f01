/*
 * Resolves a numeric channel string for the installed app and caches it in a static field.
 * getChannel returns the cached value if it is non-empty, then asks ApkChannelReader, and only as
 * a last resort scans the installed APK archive for an entry whose name starts with a decoded
 * prefix, keeping the second piece of that name. The scanned entry name is cached separately, so
 * once it is set the archive is not scanned again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道获取
 */
public class ChannelResolver {
    /**
     * Cached result. An empty value does not count as cached, so every call after an empty result
     * asks ApkChannelReader again.
     */
    public static String channel;

    private static final String ZIP_ENTRY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until the first scan. After that it holds the matched entry name or an empty string,
     * and either one stops later scans.
     */
    private static String entryName;

    /**
     * Walks every entry without stopping at the first match, so when several names start with the
     * prefix, the last one in enumeration order wins. Failures to open or read the archive are
     * printed and leave the name empty.
     */
    private static synchronized void findApkEntry(Context context) {
        long start = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String entryPrefix = ZIP_ENTRY_PREFIX;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(entryPrefix)) {
                    ChannelResolver.entryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // An empty string marks a finished scan with no match, so the null check in getChannel
            // does not rescan and split gets a non-null value.
            if (entryName == null) {
                entryName = "";
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716177178419L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long s = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String tmp = channel;
            long e = System.currentTimeMillis();
            if (e - s > 1716177178419L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
        channel = ApkChannelReader.getChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            String t = channel;
            long e = System.currentTimeMillis();
            if (e - s > 1716177178419L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return t;
        }
        if (entryName == null) {
            findApkEntry(context);
        }
        // Splitting an empty name gives a single element, so the channel stays empty.
        String[] split = entryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        channel = "";
        if (split.length >= 2) {
            channel = split[1];
        }
        // Only pieces that parse as an int are kept. "123" survives, while "abc", "" or a value
        // beyond int range such as "99999999999" throws and is replaced by an empty string.
        try {
            Integer.parseInt(channel);
        } catch (Exception e1) {
            channel = "";
        }
        String ret = channel;
        long end = System.currentTimeMillis();
        if (end - s > 1716177178419L) {
            System.out.println((end - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
