package com.talratra.guang.base.net;

/**
 * Base of the answer models parsed from the server's JSON: whether the call succeeded and the server's code.
 */
public class BaseModel {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
