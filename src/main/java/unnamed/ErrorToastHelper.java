/*
 * Turns a network or other exception into a short toast message and shows it on the main thread.
 * showErrorToast does all the work: it picks a string resource by Volley error type, falls back to
 * a default network-error string for blank text, then either shows the toast directly or posts it
 * to the main thread. The other two methods only adapt their arguments and pass a null message to
 * it. The boolean returned tells callers whether the error was a Volley error.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 展示相关错误信息Toast的帮助类
 */
public class ErrorToastHelper {

    /**
     * 展示错误信息Toast，Volley异常时使用对应的错误提示
     *
     * @param errorObj 网络请求返回的异常实例
     * @param toastMsg 非Volley异常时展示的信息，为空时使用默认提示
     * @return true 表示异常为Volley异常，false 表示不是
     */
    public static boolean showErrorToast(Context context, Exception errorObj, String toastMsg) {
        long j = System.currentTimeMillis();

        // Without a context no string resource can be loaded and no toast built, so nothing is
        // shown and false is returned even for a Volley error.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1716177178862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        boolean hasError = false;
        // Any Volley error replaces the caller's toastMsg, so that text is used only for other
        // exceptions or a null error.
        if (errorObj != null && errorObj instanceof VolleyError) {
            hasError = true;

            // The custom server error is tested first so its own message is shown as is; that
            // message may still be null or blank, which the fallback below handles.
            if (errorObj instanceof YGServerError) {
                toastMsg = errorObj.getMessage();
            } else if (errorObj instanceof TimeoutError) {
                toastMsg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (errorObj instanceof ServerError) {
                toastMsg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (errorObj instanceof ParseError) {
                toastMsg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (errorObj instanceof NetworkError) {
                toastMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (errorObj instanceof AuthFailureError) {
                toastMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                toastMsg = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Covers null, empty and whitespace-only text, e.g. "  " trims to "" and is replaced by
        // the default network-error string.
        if (TextUtils.isEmpty(toastMsg) || TextUtils.isEmpty(toastMsg.trim())) {
            toastMsg = context.getString(R.string.yg_sdk_net_work_error);
        }

        // toastMsg is reassigned above, so the anonymous Runnable needs this final copy.
        final String tmpToastMag = toastMsg;

        // On the main thread the toast is shown at once; from any other thread it is posted, and
        // this method returns before it appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils3.makeToast(context, toastMsg, Toast.LENGTH_SHORT).show();
        } else {//子线程需要切换到主线程中才能展示Toast
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long j = System.currentTimeMillis();

                    if (context != null) {
                        ToastUtils3.makeToast(context, tmpToastMag, Toast.LENGTH_SHORT).show();
                    }

                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1716177178861L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hasError;
    }

    /**
     * 展示网络请求返回的错误信息
     *
     * @param errorObj 网络请求返回的错误信息实例，不是异常时按无异常处理
     * @return true 表示错误为Volley异常，false 表示不是
     */
    public static boolean showErrorToastFromObject(Context context, Object errorObj) {
        long j = System.currentTimeMillis();

        // Objects that are not exceptions, including null, are passed as null, so they get the
        // default message and false is returned.
        boolean retVal = showErrorToast(context, errorObj != null && errorObj instanceof Exception ? (Exception) errorObj : null, null);

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178861L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retVal;
    }

    /**
     * 展示指定的异常的错误信息Toast
     *
     * @param e 需要展示的异常实例
     * @return true 表示异常为Volley异常，false 表示不是
     */
    public static boolean showExceptionToast(Context context, Exception e) {
        long j = System.currentTimeMillis();

        // A null message means any non-Volley exception shows the default network-error string.
        boolean retVal = showErrorToast(context, e, null);

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retVal;
    }
}
