/*
 * Shows the ad SDK's open-or-install app dialog and reports, as events, what it displayed and
 * which button the user pressed. showAppDialog stores the SDK's return code in the shared static
 * dialogState and reports it at once with result -100. The click callback later reads dialogState
 * to choose between install and open, sets the listener's type and reports again with result 0 or
 * 1. Because dialogState is static, a callback reads the code stored by the most recent
 * showAppDialog call.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通弹窗相关功能封装类
 */
public class GdtAppDialogHelper {

    /**
     * Holds -100 until showAppDialog first runs; the two report methods treat any value other than
     * 1 as open.
     */
    private static int dialogState = -100;

    private static void reportInstallOrOpen(AppStatusListener appStatusListener) {
        long j = System.currentTimeMillis();
        // Reached for button codes other than 1: a dialog code of 1 means install, anything else,
        // including the initial -100, means open, and either is reported with result 1.
        if (dialogState == 1) {
            appStatusListener.setApkType(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 1);
        } else {
            appStatusListener.setApkType(GdtApkType.Type.OPEN);// 打开
            reportDialogResult(2, 1);
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reportInstallOrOpenTimed(AppStatusListener appStatusListener) {
        long j = System.currentTimeMillis();
        reportInstallOrOpen(appStatusListener);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 展示广点通应用推广的弹窗
     *
     * @param appStatusListener
     */
    public static void showAppDialog(AppStatusListener appStatusListener) {
        long j = System.currentTimeMillis();
        // The SDK's return code is kept in dialogState so the click callback, which runs later,
        // can tell whether the dialog offered a download or an open.
        dialogState = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int resultCode) {
                long j = System.currentTimeMillis();
                // Code 1 goes to reportOpenStatus, which sets the open type and reports result 0;
                // every other code sets the APK type and reports result 1.
                if (resultCode == 1) {
                    reportOpenStatus(appStatusListener);
                } else {
                    reportInstallOrOpenTimed(appStatusListener);
                }
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1716177178594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        // Reports what was shown right away, with -100 as the result since no button has been
        // pressed yet; codes other than 0, 1 and 2 report nothing.
        switch (dialogState) {
            case 0:// 什么也不弹出
                // Only when nothing is shown is the listener told directly, as NO_APP.
                appStatusListener.setApkType(GdtApkType.Type.NO_APP);
                reportDialogResult(0, -100);
                break;
            case 1:// 弹出应用下载
                reportDialogResult(1, -100);
                break;
            case 2:// 弹出应用打开
                reportDialogResult(2, -100);
                break;
            default:
                break;
        }

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 上报弹窗处理的结果
     *
     * @param openType 弹窗类型，0：无应用，1：安装，2：打开app
     * @param result   按钮点击结果，弹窗刚展示时为 -100
     */
    private static void reportDialogResult(int openType, int result) {
        long j = System.currentTimeMillis();
        // Builds a two-field JSON payload holding the type and the result and dispatches it
        // through the application's EventManager; if building it throws, the stack trace is
        // printed and no event is sent.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), openType);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), result);
            EventManager.getInstance(AppBootstrap2.getApplication()).dispatchEvent(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}), jsonObject);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置打开类型并上报结果 0
     *
     * @param appStatusListener
     */
    private static void reportOpenOnly(AppStatusListener appStatusListener) {
        long j = System.currentTimeMillis();
        // Same install-versus-open choice as reportInstallOrOpen, but sets the open type and
        // reports result 0.
        if (dialogState == 1) {
            appStatusListener.setOpenApkType(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 0);
        } else {
            appStatusListener.setOpenApkType(GdtApkType.Type.OPEN);// 打开
            reportDialogResult(2, 0);
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reportOpenStatus(AppStatusListener appStatusListener) {
        long j = System.currentTimeMillis();
        reportOpenOnly(appStatusListener);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
