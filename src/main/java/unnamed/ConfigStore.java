/*
 * Persists a single JSON config object as a string in a SharedPrefsHelper store built on the
 * application context; saveConfig writes it and getConfig parses it back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    private final SharedPrefsHelper store = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject getConfig() {
		long startTime = System.currentTimeMillis();
        JSONObject jObj;
        String configStr = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored value yields an empty object, while a stored string that fails
        // to parse yields null, so callers must handle both.
        if (TextUtils.isEmpty(configStr)) {
            jObj = new JSONObject();
        } else {
            try {
                jObj = new JSONObject(configStr);
            } catch (JSONException e) {
                e.printStackTrace();
                jObj = null;
            }
        }
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178506L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return jObj;
	}

    public void saveConfig(JSONObject config) {
		long startTime = System.currentTimeMillis();
        // Overwrites the previous value; a null config throws NullPointerException at toString.
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.toString());
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178506L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
