/*
 * Guards a runtime permission request with timestamps stored in MMKV. It can also show a dialog
 * whose confirm action starts an activity for this package. A lazily created singleton loads two
 * timestamps at construction, and saveRequestTime stores a timestamp under any key, mirroring it
 * into those fields for two fixed keys. requestPermissions runs the granted callback at once when
 * access is already held. If the second timestamp is under a day old, it shows the dialog without
 * requesting; otherwise it requests and reports through callback or denyCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 权限请求和保存时间工具类
 */
public class PermissionGuard {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile PermissionGuard instance;
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds request descriptions from the start of a request until either result callback clears
     * them.
     */
    private final RequestLog requestLog;
    private long lastRequestTime;
    private long lastSettingsPromptTime;
    /**
     * 86,400,000 ms fits in an int and widens to long in the comparison in requestPermissions.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private PermissionGuard() {
        MMKV mmkv = CacheStorage.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored 0, the default when the key is absent, means no timestamp yet.
        lastRequestTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastSettingsPromptTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        requestLog = new RequestLog();
    }

    private void showSettingsDialog(Activity activity, String permissionDesc) {
        SettingsDialog dialog = new SettingsDialog(activity);
        // Confirm shows a long toast and starts an activity from a fixed action, with a data Uri
        // built from a fixed scheme and this package name, in a new task. The cancel action does
        // nothing.
        dialog.show(StringDecoder.decode(new byte[]{}, new byte[]{}), permissionDesc, () -> {
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, () -> {
        });
    }

    /**
     * 获取单例实例
     */
    public static PermissionGuard getInstance() {
        if (instance == null) {
            synchronized (PermissionGuard.class) {
                if (instance == null) {
                    instance = new PermissionGuard();
                }
            }
        }
        return instance;
    }

    /**
     * 记录权限请求
     */
    public void recordRequest(String permission) {
        requestLog.add(permission);
    }

    /**
     * 清除权限请求记录
     */
    public void clearRequests() {
        requestLog.clear();
    }

    /**
     * 以指定键保存当前时间戳
     *
     * @param permissionString 键
     */
    public void saveRequestTime(String permissionString) {
        // The timestamp goes to MMKV first. The in-memory fields change only when the key equals
        // one of two fixed keys; any other key affects storage alone.
        long currentTimeMillis = System.currentTimeMillis();
        CacheStorage.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(permissionString, currentTimeMillis);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionString)) {
            lastRequestTime = currentTimeMillis;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionString)) {
            lastSettingsPromptTime = currentTimeMillis;
        }
    }

    /**
     * 获取指定键已保存的时间
     *
     * @param permissionString 键
     * @return 时间戳
     */
    public long getSavedTime(String permissionString) {
        // Returns 0 when nothing was saved under the key.
        return CacheStorage.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(permissionString, 0L);
    }

    /**
     * 请求权限
     *
     * @param activity     当前Activity
     * @param desc         权限说明
     * @param callback     已授予时的回调
     * @param denyCallback 被拒绝时的回调
     */
    public void requestPermissions(Activity activity, String desc, Runnable callback, Runnable denyCallback) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.run();
            return;
        }
        String permissionDesc = TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc;
        // Example: a value saved at 1,000,000 checked at 50,000,000 gives 49,000,000 < 86,400,000,
        // so denyCallback runs and the dialog shows with no system request. A saved 0 always goes
        // on to request.
        if (lastSettingsPromptTime != 0 && System.currentTimeMillis() - lastSettingsPromptTime < ONE_DAY_MILLIS) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            denyCallback.run();
            showSettingsDialog(activity, permissionDesc);
            return;
        }
        saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{})); // 记录请求时间
        recordRequest(permissionDesc); // 记录请求

        // startTime lets onDenied measure how long the request took before its result arrived.
        long startTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((transActivity, request) -> {
                    // Every rationale continues by calling again(true), so this code adds no
                    // explanation step of its own.
                    request.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        clearRequests(); // 清除记录
                        callback.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        clearRequests(); // 清除记录
                        // hasSuccessfulPermission is true when anything is denied forever. The
                        // dialog appears only when both lists are non-empty and the result came
                        // within 500 ms: 300 ms shows it, 2,000 ms does not. denyCallback runs in
                        // every denial case.
                        boolean hasSuccessfulPermission = !permissionsDeniedForever.isEmpty();
                        boolean hasDeniedPermission = !permissionsDenied.isEmpty();
                        if (hasSuccessfulPermission && hasDeniedPermission) {
                            long timeConsuming = System.currentTimeMillis() - startTime;
                            if (timeConsuming < 500) {
                                promptSettings(PermissionGuard.this, activity, permissionDesc);
                            }
                        }
                        denyCallback.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * 提示用户到设置中手动开启权限
     */
    public static void promptSettings(PermissionGuard timeSaver, Activity activity, String permissionDesc) {
        // Static entry point that shows the dialog on the given instance.
        timeSaver.showSettingsDialog(activity, permissionDesc);
    }

    public interface PrefKeys {
        /**
         * Interface fields are implicitly public static final, so PREF_KEY is a shared constant.
         */
        String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
