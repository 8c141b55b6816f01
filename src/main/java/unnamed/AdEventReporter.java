/*
 * Sends ad-event reports to a server as JSON requests built with JsonApiRequest. Each report
 * method puts two fields into a JSONObject and resolves the endpoint through getUrl, which joins
 * an access key chosen by environment mode (getAccessKey), the function name (getFunName) and a
 * path. It then builds and executes the request with listeners that only time themselves.
 * getFunName and getUrl override ApiRequester hooks, so base-class code may also call them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reporting is fire-and-forget: both report methods return right after execute(), and callers get
 * no result or error back.
 */
public class AdEventReporter extends ApiRequester {
	
	public AdEventReporter(Context context) {
		super(context);
	}
	
	@Override
	public String getFunName() {
		// Shared timing pattern: take a start time, do the work, then print the elapsed
		// milliseconds plus a decoded suffix only when they exceed the threshold constant; the
		// returned value never depends on this check.
		long startTime = System.currentTimeMillis();
		String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return funName;
	}
	
	@Override
	public String getUrl(String url) {
		long startTime = System.currentTimeMillis();
		// The full URL is whatever DeviceInfoUtils.concatWithTimestamp builds from the access key,
		// the function name and the given path, so changing either the key or the name changes
		// every report URL.
		String fullUrl = DeviceInfoUtils.concatWithTimestamp(this.getAccessKey(), this.getFunName(), url);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return fullUrl;
	}
	
	public void reportEventWithCode(String uuid, int code) {
		long startTime = System.currentTimeMillis();
		JSONObject params = new JSONObject();
		try {
			// The first field holds the label that AdEventReporter2.pickLabel maps from the
			// numeric code, and the second holds the uuid.
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventReporter2.pickLabel(code));
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The builder is given method code 1 and this instance's context; build3() creates the
		// request and execute() dispatches it.
		JsonApiRequest.newBuilder(this.mContext).setUrl(url).setParams(params).setMethod(1).setSuccessListener(new Callbacks.SuccessListener() {
			public void onResponse(JSONObject response) {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1716177178501L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				
			}
			
			@Override
			public void onSuccess(Object response) {
				long startTime = System.currentTimeMillis();
				// The response is cast to JSONObject, so a response of any other type throws
				// ClassCastException inside this callback.
				this.onResponse((JSONObject) response);
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1716177178501L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				
			}
		}).setErrorListener(new Callbacks.ErrorListener() {
			
			@Override
			public void onError(VolleyError error) {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1716177178500L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				
			}
		}).build3().execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
	}
	
	public void reportEvent(String subEvent) {
		long startTime = System.currentTimeMillis();
		JSONObject params = new JSONObject();
		try {
			// Unlike reportEventWithCode, the first field is the fixed value 2 rather than a
			// label, and the caller's subEvent fills the second field.
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subEvent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JsonApiRequest.newBuilder(this.mContext).setUrl(url).setParams(params).setMethod(1).setSuccessListener(new Callbacks.SuccessListener() {
			public void onResponse(JSONObject response) {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1716177178500L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				
			}
			
			@Override
			public void onSuccess(Object response) {
				long startTime = System.currentTimeMillis();
				this.onResponse((JSONObject) response);
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1716177178500L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				
			}
		}).setErrorListener(new Callbacks.ErrorListener() {
			
			@Override
			public void onError(VolleyError error) {
				long startTime = System.currentTimeMillis();
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1716177178500L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				
			}
		}).build3().execute();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
	}
	
	// 根据环境模式返回不同的值
	private String getAccessKey() {
		long startTime = System.currentTimeMillis();
		String accessKey;
		// Environment mode 0 selects the first key, and any other mode selects the second.
		if (ModuleManager.getModule(SdkConfig2.class).getEnvironmentMode() == 0) {
			accessKey = StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1716177178501L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			
			return accessKey;
		} else {
			accessKey = StringDecoder.decode(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1716177178501L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			
			return accessKey;
		}
	}
}
