/*
 * Looks up the installed package's own APK file through the context's ApplicationInfo and hands
 * that file to ApkCommentParser, which yields either an ApkChannelInfo or a flat key-value map.
 * getApkInfo and getApkChannelMap are the two entry points that resolve the path.
 * getChannelOrDefault and getChannel build on getApkInfo, and getApkValue builds on
 * getApkChannelMap. Nothing is cached in this class, so each public call resolves the path and
 * invokes the parser again. A missing or empty path makes every entry point return null, except
 * getChannelOrDefault, which returns its default.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Static-only holder; the private constructor keeps it from being instantiated.
 */
public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    @Nullable
    public static ApkChannelInfo getApkInfo(@NonNull Context context) {
        // The parser is never reached when the path is null or empty, because TextUtils.isEmpty
        // treats both alike and the method returns null right away.
        long callStart = System.currentTimeMillis();final String apkPath = getApkSourcePath(context);
        if (TextUtils.isEmpty(apkPath)) {
            if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return null;
        }
        // Whatever the parser returns, including null, is passed through unchanged.
        ApkChannelInfo apkChannelInfo = ApkCommentParser.readChannelInfo(new File(apkPath));if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkChannelInfo;
    }

    /**
     * 通过ApplicationInfo获取apk源文件的目录
     */
    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        // sourceDir stays null if getApplicationInfo throws, because the Throwable is swallowed
        // below and the null falls through to the return.
        long callStart = System.currentTimeMillis();String sourceDir = null;
        // Any Throwable is caught, errors included, so callers of this helper see null instead of
        // an exception.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (null == applicationInfo) {
                if (System.currentTimeMillis() - callStart > 1716177180934L) {
                    System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            sourceDir = applicationInfo.sourceDir;
        } catch (Throwable unused) {
        }
        if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceDir;
    }

    @Nullable
    public static Map<String, String> getApkChannelMap(@NonNull Context context){
        // Uses the same null-or-empty path guard as getApkInfo, and the map from the parser is
        // handed back as is, so it may itself be null.
        long callStart = System.currentTimeMillis();final String apkPath = getApkSourcePath(context);
        if (TextUtils.isEmpty(apkPath)) {
            if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return null;
        }
        Map<String, String> map = ApkCommentParser.readChannelMap(new File(apkPath));if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        // The default applies only when no ApkChannelInfo could be read. If one is read but its
        // getChannel returns null, null is returned, not the default.
        long callStart = System.currentTimeMillis();ApkChannelInfo apkChannelInfo = getApkInfo(context);
        if (apkChannelInfo == null) {
            if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return defaultChannel;
        }
        String apkChannelId = apkChannelInfo.getChannel();if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkChannelId;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passing null as the default means a missing APK path and a missing channel both come
        // back as null.
        long callStart = System.currentTimeMillis();String apkChannelId = getChannelOrDefault(context,null);if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkChannelId;
    }

    @Nullable
    public static String getApkValue(@NonNull Context context, @NonNull String key) {
        // Null comes back both when no map could be read and when the key is absent or mapped to
        // null, so callers cannot tell those cases apart.
        long callStart = System.currentTimeMillis();Map<String,String> map = getApkChannelMap(context);
        if (map == null) {
            if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return null;
        }
        String vl = map.get(key);if (System.currentTimeMillis() - callStart > 1716177180934L) {
            System.out.println(System.currentTimeMillis() - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vl;
    }
}
