/*
 * A Volley JSON request to the app's server that turns a JSON reply into either a success or a
 * CommonServerError, based on a header object inside the reply. Volley first calls
 * parseNetworkResponse to build the JSON object, then deliverResponse, which checks the header's
 * status and error code and forwards to the superclass's success or error delivery. getUrl
 * prepends one of two fixed prefixes, chosen by a flag, to the superclass URL. Every instance uses
 * a 10-second timeout with no retries, and the stored body string is reused in debug output and
 * report logging.
 */
package unnamed;





import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BaseJsonRequest {
    /**
     * Header status value that, together with an error code of 0, marks a reply as successful in
     * deliverResponse.
     */
    public static final int STATUS_OK=1;
    private String requestBody;
    private String url;
    /**
     * Chooses which of the two prefixes getUrl adds; false by default and set to true by
     * newRetryingRequest.
     */
    private boolean altPrefixEnabled=false;

    public ServerJsonRequest(int method, String url, JSONObject requestBody, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.url=url;
        // The superclass has already received the original argument, so this null replacement only
        // affects the stored string, which then reads as an empty JSON object in logs and error
        // reports.
        if(requestBody==null)requestBody=new JSONObject();
        this.requestBody=requestBody.toString();
        applyRetryPolicy();
    }

    public ServerJsonRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.url=url;
        if(jsonRequest==null)jsonRequest=new JSONObject();
        this.requestBody=jsonRequest.toString();
        DebugLog.logInfo(jsonRequest.toString());
        applyRetryPolicy();
    }

    public void setAltPrefixEnabled(boolean isAltPrefixEnabled){
        this.altPrefixEnabled=isAltPrefixEnabled;
    }

    private void applyRetryPolicy(){
        // 10s timeout, no retries
        setRetryPolicy(new DefaultRetryPolicy(10000,0,0.0f));
    }

    /**
     * Built through the four-argument constructor, so the same 10-second, no-retry policy applies;
     * the only difference from calling that constructor directly is the alternate URL prefix.
     */
    public static ServerJsonRequest newRetryingRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener){
        ServerJsonRequest request=new ServerJsonRequest(url,jsonRequest,listener,errorListener);
        request.setAltPrefixEnabled(true);
        return request;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try{
            DebugLog.logInfo(response.toString());
            if(DebugConfig.isEnabled()){
                String format=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url,requestBody,
                        response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String detail="\n"+format;
            }
            // getJSONObject throws when the header is missing or not an object, which lands in the
            // catch below and is delivered as a ParseError.
            JSONObject header=response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optInt returns 0 for an absent key, so a reply without a status counts as a failure,
            // while one without an error code counts as error code 0.
            int status=header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode=header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
            // Example: status 1 with error code 0 succeeds; status 1 with error code 4 goes to
            // parseServerError, which also shows a toast.
            if(status==STATUS_OK&&errorCode==0){
                super.deliverResponse(response);
            }else{
                CommonServerError error=parseServerError(url,requestBody,response,header,status);
                // super.deliverError is called directly, so this class's own deliverError override
                // and its debug logging are skipped for server-reported errors.
                super.deliverError(error);
            }
            if(DebugConfig.isEnabled()){
                int responseStatus=response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(responseStatus>500){
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+responseStatus+"   "+toString());
                }
            }
            // Runs after delivery for success and server error alike; error replies are also
            // logged through logJson inside parseServerError.
            ReportLogger.getInstance().logLargeJson(url,requestBody,response);
        }catch(JSONException e){
            e.printStackTrace();
            ParseError error=new ParseError(e);
            super.deliverError(error);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try{
            // The raw bytes go through FileUtils2.decompressToString before parsing; any exception
            // there or in JSON parsing, not only JSONException, becomes a ParseError.
            String jsonString= FileUtils2.decompressToString(response.data);
            JSONObject object = new JSONObject(jsonString);
            return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
        }catch(Exception e){
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getUrl(){
        // The chosen prefix is put in front of the superclass URL on every call, so the stored url
        // field itself never carries a prefix.
        if(altPrefixEnabled){
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }else{
            return StringDecoder.decode(new byte[]{}, new byte[]{})+super.getUrl();
        }
    }

    /**
     * Public and static, taking everything as parameters and reading no instance state; it reads
     * the error code and message from the header and copies them, with the given status, onto the
     * new error.
     */
    public static CommonServerError parseServerError(String url, String requestBody, JSONObject response, JSONObject header, int status){
        int errorCode=header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errMessage=header.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Error code 4 is the only code that shows the server message to the user, as a toast on
        // the application context.
        if(errorCode==4){
            ToastUtils2.showToast(ApplicationHolder2.getApplication(),errMessage);
        }
        CommonServerError error=new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})
            +header.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errMessage);
        if(DebugConfig.isEnabled()){
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+errorCode+"   "
                +errMessage+"   "+url);
        }
        ReportLogger.getInstance().logJson(url,requestBody,response);
        return error;
    }
    @Override
    public void deliverError(VolleyError error) {
        // The error is delivered before any debug logging, so the listener is already notified if
        // building the log text fails.
        super.deliverError(error);
        if(DebugConfig.isEnabled()){
            String format=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url,requestBody,
                    error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail="\n"+format;
            ReportLogger.getInstance().logError(url,format);
        }
    }
}
