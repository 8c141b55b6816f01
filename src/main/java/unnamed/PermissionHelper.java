/*
 * Gates one runtime permission request behind a stored 24-hour cooldown. If the permission is
 * already granted, the caller's success callback runs at once. If an earlier attempt is recent,
 * the system prompt is skipped and an app-settings dialog is offered instead. Otherwise the
 * request goes through PermissionUtils, with an on-screen tip shown until its callback arrives.
 * Timestamps live in shared preferences and are mirrored into fields that are loaded once by the
 * private constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper {

    /**
     * 24 hours in milliseconds, 86,400,000, which still fits in an int; it is widened to long when
     * compared with time differences.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PermissionHelper instance;
    private long lastDeniedTime;
    private long lastRationaleTime;
    /**
     * Displays the request tip while the system prompt is open: recordRequest shows it and
     * resetRequestRecord hides it.
     */
    private PermissionTipDispatcher permissionRecord;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Runs only on the first getInstance call, so the cooldown fields hold the stored values from
     * that moment and later change only through saveTimestamp.
     */
    private PermissionHelper() {
        // 读取已保存的时间戳
        final SharedPrefsHelper impl = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = impl.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRationaleTime = impl.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        permissionRecord = new PermissionTipDispatcher();

    }

    /**
     * Confirming shows a toast, then starts an activity whose data is a Uri built from a scheme
     * and this app's package name, in a new task.
     */
    private void showSettingsDialog(final Activity activity, String message) {
        new PermissionTipDialog(activity).show(StringDecoder.decode(new byte[]{}, new byte[]{}), message, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                it.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(it);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // 用户点击取消，不做处理
            }
        });
    }

    public void recordRuntimePermissionState(final Context context) {
        // 按系统版本上报状态：低于 Android 6.0 为 1，否则为 2
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtil.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PermissionStateStore.getInstance().postStatusChange(1);
            return;
        }
        PermissionStateStore.getInstance().postStatusChange(2);
    }

    /**
     * onGranted and onDenied are run without null checks, so callers must pass both; onDenied runs
     * for the cooldown case and for every denial result.
     */
    public void requestPermission(final Activity activity, String permissionHint, final Runnable onGranted, final Runnable onDenied) {
        // 检查权限是否已经授予
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        
        if (TextUtils.isEmpty(permissionHint)) {
            permissionHint = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 检查上次记录的时间是否在一天之内
        if (lastRationaleTime != 0 && (System.currentTimeMillis() - lastRationaleTime < ONE_DAY_MILLIS)) {
            LogUtil.e(PermissionHelper.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            // 在24小时内重复请求，直接显示前往设置的提示对话框
            showSettingsDialog(activity, permissionHint);
            return;
        }
        
        // 保存本次请求时间
        saveTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRequest(permissionHint);
        
        // 记录请求开始时间
        final long requestStartTime = System.currentTimeMillis();
        final String finalTip = permissionHint;
        
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                // Continues straight to the system request without pausing to explain first.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Both outcomes hide the tip first, so it never stays up after the prompt has been
                // answered.
                resetRequestRecord();
                onGranted.run();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                resetRequestRecord();
                //无论拒绝还是永久拒绝，都算被拒绝
                
                // 检测是否既有永久拒绝的权限又有普通拒绝的权限
                boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                
                if (hasDeniedForever && hasDenied) {
                    // 两者都有且在500ms内返回时，引导用户前往设置
                    long responseTime = System.currentTimeMillis() - requestStartTime;
                    // Example: a request started at 1,000 ms and answered at 1,300 ms gives 300 <
                    // 500, so the settings dialog opens, and onDenied still runs after it.
                    if (responseTime < 500) {
                        showSettingsDialog(activity, finalTip);
                    }
                }
                
                onDenied.run();
            }
        }).theme(activity1 -> ScreenUtils.setFullScreen(activity1)).request();
    }

    public void resetRequestRecord() {
        permissionRecord.dismiss();
    }

    public void recordRequest(String userTip) {
        permissionRecord.show(userTip);
    }

    /**
     * Reads straight from preferences, so the result can differ from the cached fields if the
     * stored value was written elsewhere.
     */
    public long readTimestamp(String timestampName) {
        final SharedPrefsHelper impl = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return impl.getLong(timestampName);
    }

    public void saveTimestamp(String timestampName) {
        long currentTimeMillis = System.currentTimeMillis();
        final SharedPrefsHelper impl = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        impl.putLong(timestampName, currentTimeMillis);

        // 同时更新内存中的值
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(timestampName)) {
            lastDeniedTime = currentTimeMillis;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(timestampName)) {
            lastRationaleTime = currentTimeMillis;
        }
    }
    
    /**
     * 静态方法：显示前往设置的权限提示对话框
     */
    public static void showSettingsDialogFor(PermissionHelper helper, android.app.Activity activity, String permissionName) {
        // Lets static callers reach the private dialog method through a given instance.
        helper.showSettingsDialog(activity, permissionName);
    }
}
