/*
 * Volley JSON request that sends an optional extra-parameters string as form params and reads a
 * gzip-compressed JSON reply. Replies are checked against an expected success code.
 * parseNetworkResponse gunzips and parses the body. Volley's deliverResponse then routes it into
 * handleResponse. handleResponse either hands a payload to the base delivery or raises a
 * YGServerError or ParseError. The constructor strips one key from the extra parameters before
 * getParams can send them.
 */
package unnamed;



import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest2 extends BaseJsonRequest {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN_ERROR = -1;
    public static final int CODE_AUTH_ERROR = -2;
    public static final int CODE_SERVER_ERROR = -3;
    public static final int CODE_PARSE_ERROR = -4;

    private String extraParams;
    /**
     * Compared with the reply's code field in handleResponse; defaults to CODE_SUCCESS (0).
     */
    private int expectedSuccessCode = CODE_SUCCESS;


    public JsonApiRequest2(int method, String url, JSONObject jsonRequest, String extraParams,
                           Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Uses CODE_SUCCESS as the expected success code.
        this(method, url, jsonRequest, extraParams, listener, errorListener, CODE_SUCCESS);
    }

    public JsonApiRequest2(int method, String url, JSONObject jsonRequest,
                           String extraParams, Callbacks.SuccessListener<JSONObject> listener,
                           Callbacks.ErrorListener errorListener, int expectedSuccessCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.extraParams = extraParams;
        try {
            // A null extraParams is parsed as an empty object, so nothing is removed. A non-JSON
            // string throws JSONException, which is printed, and the string is kept as given.
            JSONObject ext = new JSONObject(extraParams == null ? "{}" : extraParams);
            if (ext.has(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ))) {
                ext.remove(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                // Re-serialised only when the key was present; otherwise the caller's original
                // string is kept unchanged.
                this.extraParams = ext.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.expectedSuccessCode = expectedSuccessCode;
    }

    @Override
    public byte[] getBody() {
        long starttime = System.currentTimeMillis();
        try {
            return super.getBody();
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178867L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * optInt yields 0 when the code field is missing. With the default expected code 0, a reply
     * without a code is treated as success.
     */
    public void handleResponse(JSONObject response) {
        long starttime = System.currentTimeMillis();
        try {
            if (LogUtil.isEnabled()) {
                LogUtil.i(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ),
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ) + response);
            }
            try {
                int errCode = response.optInt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                if (errCode == expectedSuccessCode) {
                    String errMsg = response.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                    // A message equal to the decoded marker or empty delivers an empty JSONObject.
                    // Any other message delivers the nested object, which is null when that field
                    // is absent.
                    if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ).equals(errMsg) || "".equals(errMsg)) {
                        // Calls super.deliverResponse directly, because this class's
                        // deliverResponse calls handleResponse and would recurse.
                        super.deliverResponse(new JSONObject());
                    } else {
                        super.deliverResponse(response.optJSONObject(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        )));
                    }
                    return;
                }
                String errMsg = response.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                // A code other than the expected one becomes a YGServerError carrying the server's
                // code and message.
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(errCode);
                serverError.setMessage(errMsg);
                deliverError(serverError);
            } catch (Exception e) {
                if (LogUtil.isEnabled()) e.printStackTrace();
                // Any failure while reading the reply is reported as a ParseError that keeps the
                // original stack trace.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178867L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    @Override
    public String getBodyContentType() {
        long starttime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178867L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        long starttime = System.currentTimeMillis();
        try {
            try {
                // The body is always gunzipped before parsing. A body that is not gzip or not
                // valid JSON ends up in the catch as a ParseError.
                String json = FileUtils4.gunzipToString(networkResponse.data);
                return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178867L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long starttime = System.currentTimeMillis();
        try {
            // A non-empty extraParams replaces the base params entirely with one entry; otherwise
            // the base class's params are used.
            if (!TextUtils.isEmpty(extraParams)) {
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), extraParams);
                return params;
            } else {
                Map<String, String> params = super.getParams();
                return params;
            }
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178867L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long starttime = System.currentTimeMillis();
        try {
            // Every successful parse goes through handleResponse, which decides between success
            // delivery and an error.
            handleResponse(response);
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178867L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }


}
