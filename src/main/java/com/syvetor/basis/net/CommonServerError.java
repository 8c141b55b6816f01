/*
 * A StarbabaServerError that also carries an error code, a status and the response text. Neither
 * constructor sets these fields, so they stay 0 or null until their setters are called.
 */
package com.syvetor.basis.net;

/**
 * A server error with its error code, the HTTP status and the raw answer.
 */
public class CommonServerError extends StarbabaServerError {

    private int errorCode;
    private int status;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
