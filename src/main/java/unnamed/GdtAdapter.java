/*
 * Integrates the GDTAdSdk library as an AdLoaderBase source. doLoad resolves an app id from the
 * config, falling back to the first extra parameter under a key from StringDecoder, then
 * initializes the SDK and calls activate. Without an id it logs and returns before activation.
 * appId is shared state written by doLoad and read by getAppId, so getAppId returns null before a
 * load. onActivityAttached requests missing permissions on API 23 and later, and reportStatus
 * forwards the privacy consent flag to GlobalSetting.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯广点通SDK的使用
 */
public class GdtAdapter extends AdLoaderBase {

    /**
     * Null until doLoad runs, and may be left empty if neither the ad position nor the extra
     * parameter supplies a value.
     */
    private String appId;

    @Override
    public void reportStatus(boolean agreed) {
        long startTime = System.currentTimeMillis();
        // Unlike KsAdapter, super.reportStatus is not called here, so only GlobalSetting receives
        // the flag.
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        LogUtil.w(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agreed);

        long elapsed = System.currentTimeMillis() - startTime;
        // This check only prints. It never changes what the method does or returns.
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityAttached(activity);
        // checkSelfPermission and requestPermissions exist only from API 23 (M), so older devices
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRequiredPermissions(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 申请权限
     */
    @TargetApi(value = Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        List<String> permission = new ArrayList<>();
        // Each of the three checks adds its permission name only when it is not yet granted, so
        // the list holds only missing permissions.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permission.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permission.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            permission.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No request is made when every permission is already granted. Request code 1024
        // identifies the result in the Activity's onRequestPermissionsResult callback.
        if (permission.size() > 0) {
            String[] permissions = new String[permission.size()];
            permission.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Logs the current id on every read before returning it, and before doLoad that value is
        // null.
        LogUtil.i(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String result = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    @Override
    public boolean checkSupported(int adType) {
        long startTime = System.currentTimeMillis();
        // Types 6 and 12 are supported, but isAvailable below reports only type 6 as available.
        boolean supported = adType == 6 || adType == 12;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return supported;
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return 30002;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAdTypeName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    @Override
    public void doLoad(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The ad position value takes precedence. The extra parameter list is consulted only when
        // that value is null or empty, and only its first element is used.
        appId = config.resolveAdPosition();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = config.getExtraParam(key);
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }
        // TextUtils.isEmpty treats null and an empty string alike, so an id missing from both
        // sources stops here without calling activate.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Install-status collection is disabled before GDTAdSdk.init, and multi-process mode is
        // set after it. activate runs only once init has been called.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        activate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int adType) {
        long startTime = System.currentTimeMillis();
        // Example: isAvailable(12) returns false, although checkSupported(12) returns true.
        boolean available = adType == 6;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return available;
    }
}
