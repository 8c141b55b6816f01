/*
 * Sends ad statistics and device details to a server endpoint as JSON request bodies. getUrl
 * builds each address from the device id, the name from getFunName and a version string. Each
 * public method fills a JSONObject and hands it to a request builder. submitReport and
 * submitStatus use the builder from requestBuilder and handle replies in their own listeners.
 * postDeviceInfo builds through JsonApiRequest and passes replies to the caller's listeners. Every
 * method returns void, so results come back only through those listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告统计上报器
 */
public class AdStatReporter extends ApiRequester {

  /**
   * Passes the context to ApiRequester; postDeviceInfo reads it back as mContext when it builds
   * its request.
   */
  public AdStatReporter(Context context) {
    super(context);
  }

  @Override
  public String getFunName() {
    // This elapsed check, and each like it below, prints the duration only when it exceeds the
    // fixed threshold; it never changes what the method returns.
    long startTime = System.currentTimeMillis();
    // The endpoint name comes from a decoded byte string, and getUrl puts it into every request
    // address built by this class.
    String funName = StringDecoder.decode(new byte[] {}, new byte[] {});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178440L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return funName;
  }

  @Override
  public String getUrl(String versionName) {
    long startTime = System.currentTimeMillis();
    String deviceId = DeviceInfoUtils.getDeviceId();
    String funName = getFunName();
    // Arguments go to DeviceInfoUtils in the order device id, function name, version string, and
    // that helper builds the final address.
    String url = DeviceInfoUtils.concatWithTimestamp(deviceId, funName, versionName);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178440L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return url;
  }

  /**
   * Reports one ad event for one ad space. Both listeners capture event and spaceId, so the local
   * log entry written on reply carries the same pair that was sent.
   */
  public void submitReport(final int event, String spaceId) {
    long startTime = System.currentTimeMillis();
    // The version argument is a decoded constant, not a value read at run time, so this URL does
    // not depend on the caller.
    String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
    try {
      // The body has two keys, the numeric event and the space id; with Android's org.json a null
      // spaceId removes its key, leaving only the event.
      JSONObject postBody = new JSONObject();
      postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), event);
      postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), spaceId);
      // setMethod(1) matches Volley's Request.Method.POST, so the body is posted; build3 creates
      // the request and execute sends it.
      requestBuilder()
              .setUrl(url)
              .setParams(postBody)
              .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                  long callbackStart = System.currentTimeMillis();
                  LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + event + StringDecoder.decode(new byte[] {}, new byte[] {}) + spaceId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  // On success the event is logged locally with a final flag of true. The error
                  // path makes the same call with false, so the log records the outcome.
                  AdLogHelper.logAdEvent(event, spaceId, false, true);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1716177178440L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }
              })
              .setErrorListener(new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                  long callbackStart = System.currentTimeMillis();
                  // error.getMessage() can return null, and string concatenation then appends the
                  // text null to the message.
                  LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                  AdLogHelper.logAdEvent(event, spaceId, false, false);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1716177178440L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }
              }).setMethod(1).build3().execute();
    } catch (Exception e) {
      // An exception while building the body or the request is only printed. No listener is
      // called, and the caller gets no signal.
      e.printStackTrace();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178440L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Sends a single status code. Unlike submitReport, both replies are only written to the debug
   * log, and nothing is passed to AdLogHelper.
   */
  public void submitStatus(final int status) {
    long startTime = System.currentTimeMillis();
    String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
    try {
      JSONObject postBody = new JSONObject();
      postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);
      requestBuilder()
              .setUrl(url)
              .setParams(postBody)
              .setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                  long callbackStart = System.currentTimeMillis();
                  LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1716177178440L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }
              })
              .setErrorListener(new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                  long callbackStart = System.currentTimeMillis();
                  LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1716177178440L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }
              }).setMethod(1).build3().execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178440L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Collects device and environment details into one body and posts it, handing the reply straight
   * to the listeners the caller supplies.
   */
  public void postDeviceInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
    try {
      JSONObject postBody = new JSONObject();
      String webUserAgent = DeviceInfo.getWebUserAgent();
      String systemUserAgent = DeviceInfo.getSystemUserAgent();

      // User agents are added only when non-empty and are URL-encoded first; for example
      // Mozilla/5.0 (Linux) becomes Mozilla%2F5.0+%28Linux%29.
      if (!TextUtils.isEmpty(webUserAgent)) {
        postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), URLEncoder.encode(webUserAgent));
      }

      if (!TextUtils.isEmpty(systemUserAgent)) {
        postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), URLEncoder.encode(systemUserAgent));
      }

      // The install time and the next three boolean checks are added on every call, so the server
      // receives them even when both user agents are missing.
      long l = DeviceInfo.getFirstInstallTime(mContext);
      postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), l);

      boolean developmentEnabled = DeviceInfo.isSecureSettingEnabled(mContext);
      postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), developmentEnabled);

      boolean adbEnabled = DeviceInfo.isAdbEnabled(mContext);
      postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adbEnabled);

      boolean vpnInterfaceActive = NetworkUtils3.isVpnInterfaceActive();
      postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), vpnInterfaceActive);

      // SIM readiness is reported only when the state checker says the device is outside the
      // restricted range.
      if (!EnvironmentCheck.StateChecker.isInRestrictedRange()) {
        postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfo.isSimCardReady());
      }
      // The selected remote config URL is sent as a one-element JSON array only when the state is
      // not allowed and the URL is non-empty; otherwise the key is left out.
      if (!EnvironmentCheck.StateChecker.isAllowedState()) {
        RemoteConfigLoader rtvClient = RemoteConfigLoader.getInstance();
        String selectedUrl = rtvClient.getSelectedUrl();
        if (!TextUtils.isEmpty(selectedUrl)) {
          JSONArray array = new JSONArray();
          array.put(selectedUrl);
          postBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), array);
        }
      }

      // The full body is logged before sending, so the log shows exactly what is posted.
      LogUtil.dChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + postBody.toString());

      // Unlike the other two senders, this one builds through JsonApiRequest directly and uses the
      // caller's listeners instead of its own.
      JsonApiRequest
              .newBuilder(mContext)
              .setUrl(url)
              .setParams(postBody)
              .setSuccessListener(successListener)
              .setErrorListener(errorListener)
              .setMethod(1)
              .build3()
              .execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178440L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
