/*
 * Turns failures into the error objects the rest of the code reports. convertException sorts a raw
 * exception into a YGServerError carrying a negative code. normalizeError swaps Volley
 * connectivity errors for errors carrying localized resource messages. Two getters pick a status
 * string from the SdkConfig2 module's status. The class holds no state and cannot be instantiated.
 * Each public method records its start time and, before returning, prints the elapsed time only
 * when it exceeds a fixed threshold, which never changes the returned value.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorUtils {
    private ErrorUtils() {
        // Throws even when the constructor is reached by reflection, so no instance can exist; the
        // message is the simple class name followed by a decoded suffix.
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Maps an exception to a YGServerError with an error code; returns null for cancellations.
    @Nullable
    public static VolleyError convertException(Exception ex) {
        long startTime = System.currentTimeMillis();
        VolleyError returnObj = null;
        YGServerError err1 = null;
        String errMsg;
        // Errors already of the server type pass through as the same object, keeping their own
        // code and message.
        if (ex instanceof YGServerError) {
            returnObj = (VolleyError) ex;
        } else {
            if (ex instanceof JSONException) {
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                err1 = new YGServerError();
                err1.setErrorCode(-11110002);
                err1.setMessage(errMsg);
            } else if (ex instanceof ConnectException) {
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                err1 = new YGServerError();
                err1.setErrorCode(-11110003);
                err1.setMessage(errMsg);
            } else if (ex instanceof SocketTimeoutException) {
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                err1 = new YGServerError();
                err1.setErrorCode(-11110004);
                err1.setMessage(errMsg);
            } else if (ex instanceof CancellationException) {
                // err1 stays null on this path, so the assignment after the chain also yields
                // null; callers must handle a null result for cancelled work.
                returnObj = null;
            } else if (ex instanceof UnknownHostException
                    || ex instanceof UnknownServiceException
                    || ex instanceof SocketException) {
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                err1 = new YGServerError();
                err1.setErrorCode(-11110005);
                err1.setMessage(errMsg);
            } else {
                // Any other exception falls to the generic code -11110001, including a null
                // argument, because instanceof is false for null.
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                err1 = new YGServerError();
                err1.setErrorCode(-11110001);
                err1.setMessage(errMsg);
            }
            // Shared by every branch except the pass-through, so each classified case leaves
            // through this one assignment.
            returnObj = err1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184060l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    public static String getSdkStatusText() {
        long startTime = System.currentTimeMillis();
        String returnStr = null;
        // Status 0 selects the first decoded string and any other value selects the second; the
        // status is read on every call rather than cached here.
        if(ModuleManager.getModule(SdkConfig2.class).getStatus() == 0) {
            returnStr =  StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184060l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnStr;
        }
        returnStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184060l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnStr;
    }

    /**
     * Branches on the SdkConfig2 status in the same way as getSdkStatusText, but returns its own
     * pair of strings.
     */
    public static String getSdkStatusLabel() {
        long startTime = System.currentTimeMillis();
        String returnStr = null;
        if(ModuleManager.getModule(SdkConfig2.class).getStatus() == 0) {
            returnStr =  StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184060l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnStr;
        }
        returnStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184060l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnStr;
    }

    /**
     * Never returns null: a null input becomes a generic message error, and only connectivity
     * errors are replaced.
     */
    @NonNull
    public static VolleyError normalizeError(final VolleyError originalError) {
        long startTime = System.currentTimeMillis();
        VolleyError returnObj = null;
        // The context is used only by the three replacing branches, so ContextHolder must hold one
        // whenever the input is null or a network error.
        Context c = ContextHolder.getContext();
        if (originalError == null) {
            returnObj = new VolleyError(c.getString(R.string.content_sdk_error_message));
        } else if (originalError instanceof NoConnectionError) {
            returnObj = new VolleyError(c.getString(R.string.content_sdk_error_message_no_network));
        } else if (originalError instanceof NetworkError) {
            returnObj = new VolleyError(c.getString(R.string.content_sdk_error_message_network_error));
        } else {
            // Any other VolleyError is returned as the same object, keeping its response data.
            returnObj = originalError;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184060l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }
}
