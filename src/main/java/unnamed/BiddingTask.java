package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A server-bidding request: posts a JSON body to the bidding host and delivers the JSON answer.
 */
public class BiddingTask extends JsonObjectRequest {

    public BiddingTask(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
