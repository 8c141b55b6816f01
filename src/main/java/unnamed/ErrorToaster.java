/*
 * Shows an error as a short toast from any thread. When the exception is a Volley error, its type
 * picks the text; otherwise the given string is used, with a fallback when the result is blank.
 * Calls made off the main thread post the toast through MainThreadRunner.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 以Toast展示错误信息，可在任意线程调用
 */
public class ErrorToaster {
    /**
     * Returns true only when err is a VolleyError. A null context returns false and shows nothing.
     */
    public static boolean showError(final Context context, Exception err, String errString) {
        boolean insertProto = false;
        if (null == context)
            return insertProto;

        if (null != err && err instanceof VolleyError) {
            insertProto = true;

            // StarbabaServerError is checked first so that its own message wins over the fixed
            // texts. Any other VolleyError subtype falls through to the last fixed message, so the
            // passed errString is always replaced on this path.
            if (err instanceof StarbabaServerError)
                errString = ((StarbabaServerError) err).getMessage();
            else if (err instanceof TimeoutError)
                errString = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (err instanceof ServerError)
                errString = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (err instanceof ParseError)
                errString = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (err instanceof NetworkError)
                errString = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (err instanceof AuthFailureError)
                errString = StringDecoder.decode(new byte[]{}, new byte[]{});
            else
                errString = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        //Force set error
        if (errString == null || TextUtils.isEmpty(errString.trim()))
            errString = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Toasts need a Looper thread, so a call from another thread copies errString into an
        // effectively final local that the posted Runnable can capture.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.make(context, errString, android.widget.Toast.LENGTH_SHORT).show();
        }else {
            // 子线程执行的方法放入队列中
            String finalErrString = errString;
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (null != context) {
                        ToastUtils2.make(context, finalErrString, android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return insertProto;
    }

    public static boolean showException(final Context context, Exception err) {
        return showError(context, err, null);
    }

    public static boolean showObjectError(final Context context, Object error) {
        // Null and non-Exception objects become a null error, so only the blank-text fallback
        // message is shown.
        Exception err = (null == error || !(error instanceof Exception)) ? null : (Exception) error;
        return ErrorToaster.showError(context, err, null);
    }

}
