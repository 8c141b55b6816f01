/*
 * Holds a numeric error code and a message, and converts Volley failures into that form. A
 * YGServerError keeps its own code and message, while any other error becomes code -1 with an
 * empty message. Both fields can still be changed through setters after construction.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * 错误信息类
 */
public class ErrorInfo {

    /**
     * 构造器
     *
     * @param errorCode 错误码
     * @param message   错误信息
     */
    public ErrorInfo(int errorCode, String message) {
        // Stores both values without checking them; -1 is the code fromVolleyError uses for errors
        // that are not a YGServerError.
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * volley相关错误信息转换
     *
     * @param error volley中的错误信息
     * @return volley相关错误信息的实体类
     */
    public static ErrorInfo fromVolleyError(VolleyError error) {
        // A null error fails the instanceof test, so fromVolleyError(null) returns code -1 with an
        // empty message instead of throwing. Any VolleyError that is not a YGServerError yields
        // the same pair.
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        if (error instanceof YGServerError) {
            // The message comes from getMessage() and may be null, unlike the empty string in the
            // other branch.
            ErrorInfo errorInfo = new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178877L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorInfo;
        } else {
            ErrorInfo errorInfo = new ErrorInfo(-1, "");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177178877L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorInfo;
        }
    }

    /**
     * Reads errorCode as last set by the constructor or setErrorCode.
     */
    public int getErrorCode2() {
        long startTime = System.currentTimeMillis();
        int code = this.errorCode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178877L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178877L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String msg = this.message;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178877L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return msg;
    }

    /**
     * Overwrites the message without a null check, so getMessage may return null afterwards.
     */
    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178877L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 错误信息
     */
    private String message;
}
