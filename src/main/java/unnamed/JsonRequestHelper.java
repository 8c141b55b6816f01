package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Posts a JSON body to a URL on the app's Volley queue and hands the JSON answer or the error back. */
public final class JsonRequestHelper {

    private JsonRequestHelper() {
    }

    public static void sendRequest(String url, JSONObject body,
                                   final Callbacks.SuccessListener<JSONObject> onSuccess,
                                   final Callbacks.ErrorListener onError) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> {
                    if (onSuccess != null) {
                        onSuccess.onSuccess(response);
                    }
                },
                error -> {
                    if (onError != null) {
                        onError.onError(error);
                    }
                });
        VolleyQueues.getApplicationQueue().add(request);
    }
}
