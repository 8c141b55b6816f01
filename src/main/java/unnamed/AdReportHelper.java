/*
 * Fills an EventReporter3.EventBuilder with key/value entries for ad reporting events, and builds
 * random hashed ids. Callers create the builder and pass it in. Each fill method only adds entries
 * and does not send anything, so several fill methods can be applied to one builder in any order.
 * The methods are static and share no state. The device method reads the application context from
 * AppBootstrap2, and each method times itself, printing the elapsed milliseconds only past a fixed
 * limit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

public final class AdReportHelper {
    /**
     * The constructor always throws, so the class cannot be instantiated, not even through
     * reflection.
     */
    private AdReportHelper() {
        throw new RuntimeException(AdReportHelper.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies nine ContentConfig fields through chained puts, so each put must return the builder.
     * The channel id goes in as text via String.valueOf, so a channel id of 12 is stored as "12".
     * A null contentConfig throws before anything is added.
     */
    public static void fillContentConfig(EventReporter3.EventBuilder builder, ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.contentPosName)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.type)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.stgId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.platform)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.sourceId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentConfig.getSessionId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Collects app version, device id, OS release, model, network name, brand, package version,
     * screen size and Android ID from the application context.
     */
    public static void fillDeviceInfo(EventReporter3.EventBuilder eventBuilder) {
        long startTime = System.currentTimeMillis();
        Context context = AppBootstrap2.getApplication();
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppVersionName());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ModuleManager.getModule(SdkConfig2.class).getDeviceId());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty is true for null as well as empty, so trim is only reached on a real
        // value. A release of " 13 " is stored as "13", and a missing one gets the fallback string
        // instead.
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE.trim());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.MODEL) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MODEL.trim());
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper.getNetworkName(context));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3001);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils2.getNormalizedBrand());

        // If the package lookup fails, the exception is logged and only the two version entries
        // are skipped. The remaining entries are still added.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtils2.warnThrowable(e);
        }

        // These metrics are the fallback size. On API 17 and later they are replaced by the
        // display's real size, because getRealSize only exists from that level.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        try {
            // A failed lookup or cast of the window service jumps to the catch. That branch
            // reports the metric size under different keys.
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }

            // Both entries receive the same rotation and size. Which value each one reports is
            // decided inside DeviceInfoUtils2.
            eventBuilder.put(StringDecoder.decode(new byte[]{85, 92, 106, 75, 87, 68, 82, 81, 86, 104, 90, 88, 81, 76, 92}, new byte[]{}), DeviceInfoUtils2.selectIfNotZeroOrTwo(rotation, widthPixels, heightPixels));
            eventBuilder.put(StringDecoder.decode(new byte[]{85, 92, 106, 75, 87, 68, 82, 81, 86, 104, 69, 84, 92, 95, 92, 66}, new byte[]{}), DeviceInfoUtils2.selectByMode(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            // Report the raw width and height when the display cannot be queried
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), widthPixels);
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), heightPixels);
        }

        // The Android ID is only put when non-empty, so a null or empty id leaves the key absent
        // rather than blank.
        String androidId = DeviceInfo.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chains six SceneConfig values onto the builder, and sceneConfig must be non-null.
     */
    public static void fillSceneConfig(EventReporter3.EventBuilder eventBuilder, SceneConfig sceneConfig) {
        long startTime = System.currentTimeMillis();
        eventBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String generateId() {
        long startTime = System.currentTimeMillis();
        Context context = AppBootstrap2.getApplication();
        String androidId = DeviceInfo.getAndroidId(context);
        // String concatenation turns a null androidId into the text "null", so the seed is still
        // built. The random UUID and the two clocks make repeated calls on one device produce
        // different seeds.
        String seed = androidId + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        // Hashing the seed through Md5Util.stringMd5 gives an id whose format does not depend on
        // the seed's length.
        String id = Md5Util.stringMd5(seed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }
}
