/*
 * Sends device and event reports to an endpoint built from the device id and this class's function
 * name. reportDeviceInfo assembles a JSON body of install time, user agents, optional location and
 * device-state flags, and asks RemoteConfigLoader for valid URLs. It then waits for a
 * BlackBoxManager token before sendRequest adds the token and the URL list and executes the
 * request. After each send, the install time is persisted in shared preferences and tracked as an
 * event only when it differs from the stored value. reportEvent sends a single string without
 * listeners and tracks it as an event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter2 extends ApiRequester {
    private SharedPrefsHelper prefs = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Loaded once at construction from the same preferences file, so saveLastReportTime can skip
     * duplicates across app restarts.
     */
    private long lastReportTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public StatsReporter2(Context context) {
        super(context);
    }

    /**
     * Mutates the caller's body in place; timestamp is the first-install time that gets persisted
     * once the request is queued.
     */
    private void sendRequest(JSONObject body, Set<String> set, String url, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener, long timestamp, String token) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null or empty token is left out of the body rather than sent as an empty value.
            if (!TextUtils.isEmpty(token)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            JSONArray array = new JSONArray();
            Iterator<String> it = set.iterator();
            int i = 0;
            // The set is copied into a JSONArray in iteration order; a HashSet gives no fixed
            // order, so the array order can differ between reports.
            while (it.hasNext()) {
                array.put(i, it.next());
                i++;
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
        }
        JsonApiRequest.newBuilder(this.mContext).setUrl(url).setParams(body).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build3().execute();
        // Runs right after execute() returns, without waiting for the success or error listener,
        // so the time is stored even if the request later fails.
        saveLastReportTime(timestamp);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveLastReportTime(long j) {
        long startTime = System.currentTimeMillis();
        // Only a changed value is written and tracked; when the stored value already equals the
        // install time, repeated reports produce no new event.
        if (j != this.lastReportTime) {
            this.lastReportTime = j;
            this.prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            JSONObject body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppVersionName());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtils.formatMillis(this.lastReportTime, null));
                EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String str) {
        long startTime = System.currentTimeMillis();
        // The endpoint is composed from the device id, getFunName() and the caller's path segment,
        // combined by concatWithTimestamp.
        String url = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getDeviceId(), getFunName(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void reportDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The first-install time is both a request field and the value later handed to
            // saveLastReportTime.
            long timestamp = DeviceInfo.getFirstInstallTime(this.mContext);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            String webUserAgent = DeviceInfo.getWebUserAgent();
            String systemUserAgent = DeviceInfo.getSystemUserAgent();
            if (!TextUtils.isEmpty(webUserAgent)) {
                // User agents are encoded with the single-argument URLEncoder.encode, which uses
                // the platform default charset.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(systemUserAgent)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(systemUserAgent));
            }
            // Location is added only when the config allows it and a fix is available; elements 0
            // and 1 of the returned array go under two separate keys.
            if (AppBootstrap2.getConfig().isLocationAllowed()) {
                double[] location = DeviceInfo.getLocation(this.mContext);
                if (location != null) {
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSecureSettingEnabled(this.mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(this.mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils3.isVpnInterfaceActive());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimCardReady());
            String selectedUrl = RemoteConfigLoader.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(selectedUrl)) {
                JSONArray array = new JSONArray();
                array.put(selectedUrl);
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Filled asynchronously by the load callback; sendRequest reads it when the token
            // callback fires, so it holds only the URLs added by that point.
            Set<String> hashSet = new HashSet<>();
            RemoteConfigLoader.getInstance().load(this.mContext, loaded -> {
                long loadStartTime = System.currentTimeMillis();
                hashSet.addAll(RemoteConfigLoader.getInstance().getValidUrls());
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1716177178439L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The request is sent from the token callback, not from this method, so the listeners
            // are called later; if building the body throws above, neither listener is ever
            // called.
            BlackBoxManager.requestToken(token -> sendRequest(body, hashSet, url, successListener, errorListener, timestamp, token));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String str) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // This log call runs in every build, while the one in sendRequest runs only in debug
            // mode.
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // No success or error listener is attached, so the outcome of this send is not
            // observed.
            JsonApiRequest.newBuilder(this.mContext).setUrl(url).setParams(body).setMethod(1).build3().execute();
            JSONObject eventData = new JSONObject();
            // The nested catch keeps a tracking failure separate from the send, which has already
            // been executed at this point.
            try {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppVersionName());
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
