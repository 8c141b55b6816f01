package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * An error the app's server answered with (rather than a network or parse failure); its message is
 * the server's own message.
 */
public class StarbabaServerError extends VolleyError {

    private String message;

    public StarbabaServerError() {
    }

    public StarbabaServerError(String message) {
        super(message);
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
