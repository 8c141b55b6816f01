package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The host app's receiver of the SDK's events (named by the SDK config).
 */
public interface AdServiceComponent {
    void onEvent(Context context, String event, JSONObject data);
}
