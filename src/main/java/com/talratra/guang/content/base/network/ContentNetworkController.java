/*
 * Builds and sends the network requests for a content-feed platform. One request fetches the feed
 * configuration for a client ad id, and another fetches credentials for each platform. Each
 * request method gets a request builder from the base class through newContentRequest. It attaches
 * a ResponseConverter through parse and returns the built request, so the caller adds listeners
 * and calls send. The config converter binds the JSON to ContentConfig, stamps it with this
 * controller's session id and reports events. The key converter decrypts one field into a JSON
 * array and builds a map. The static update helper runs the key request on the main handler and
 * passes the result to HttpClient.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.ErrorUtils;
import unnamed.EventReporter3;
import unnamed.AdReportHelper;
import unnamed.LogUtils2;
import unnamed.MainHandler;
import unnamed.HttpClient;
import unnamed.PrivateKeyDecryptor;
import unnamed.ResponseConverter;
import unnamed.ResponseRequest;
import unnamed.StringConstants8;
import unnamed.StringDecoder;

/**
 * - 信息流平台接口控制层.
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * A fresh id is generated for each controller instance. It tags every reported event and is
     * stored on each parsed ContentConfig. The anonymous callbacks read this field when they run,
     * not when they are created, so a later setSessionId call also changes what requests already
     * in flight report.
     */
    private String mSessionId = AdReportHelper.generateId();
    /**
     * Written by getContentConfig and read later by its converter only for the debug log. If
     * getContentConfig is called a second time before the first response arrives, the log shows
     * the newer URL.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * - 更新平台密钥.
     */
    public static void update(final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The work is posted rather than run inline, so update returns at once and the request is
        // built and sent on the main thread. Each call creates its own controller for that single
        // request.
        MainHandler.post(new Runnable() {

            @Override
            public void run() {
                long currentTimeMillis1 = System.currentTimeMillis();
                // onSuccess receives the converter's result: either a map or null. A null result
                // leaves HttpClient untouched. An empty map, which comes back when the decrypted
                // text is not a JSON array, is still passed on to HttpClient.update.
                new ContentNetworkController(context).getContentKeyConfig().setListener(new Callbacks.SuccessListener() {

                    // Not an override of the listener interface; it is reached only through
                    // onSuccess below.
                    public void onKeysLoaded(Map<String, ContentPlatformKey> data) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (data == null) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716177184055L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The whole parsed map is handed over in one call, keyed by platform plus
                        // platform type as built in parseKeys.
                        HttpClient.getInstance().update(data);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716177184055L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The raw cast holds because the converter attached in getContentKeyConfig
                        // returns either a LinkedHashMap or null.
                        onKeysLoaded((Map) o);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716177184055L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).send();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716177184056L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only delegates to the base teardown; this class holds no extra resources of its own to
        // release.
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * - 获取信息流平台配置.
     */
    public ResponseRequest<ContentConfig> getContentConfig(@Nullable String clientAdId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request body has a single field carrying clientAdId. Android's JSONObject.put with a
        // null value removes the mapping, so a null clientAdId sends an empty object.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clientAdId);
        } catch (final JSONException error) {
            // put throws only for a null name or a non-finite number. Either way the failure is
            // logged and the request is still built, with whatever the body holds.
            LogUtils2.warnThrowable(error);
        }
        // Kept in the field so the converter can include the URL in its debug log when the
        // response arrives.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResponseRequest request = newContentRequest()
                .withUrl(mUrl)
                .withJson(object)
                .withListener(new Callbacks.ErrorListener() {

                    @Override
                    public void onError(final VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716177184056L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        // The converter turns the raw response into the typed result. convert assumes the response
        // is a JSONObject or null.
        parse(request, new ResponseConverter() {

            public ContentConfig parseConfig(final JSONObject object) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null response reports a failure event and yields null, so listeners receive
                // null instead of a config.
                if (object == null) {
                    EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716177184056L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                String text = object.toString();
                // The org.json object is serialized to text and then bound to ContentConfig with
                // fastjson. The text is reused below for the debug log.
                ContentConfig config = JSON.parseObject(text, ContentConfig.class);
                if (config == null) {
                    // A failed bind reports its own event, separate from the null-response case,
                    // and also yields null.
                    EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716177184056L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The full response text is logged, but only when debug logging is enabled.
                if (LogUtils2.isDebugEnabled()) {
                    LogUtils2.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                }
                // The session id is stamped before the success event is sent, so the reported
                // config already carries it.
                config.setSessionId(mSessionId);
                EventReporter3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setContentConfig(config)
                        .send();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177184056L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            @Override
            public Object convert(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                ContentConfig config = parseConfig((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177184056L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * - 获取信息流平台密钥.
     */
    public ResponseRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike getContentConfig, this request has no JSON body. It sets an explicit method code
        // and one parameter whose value is StringConstants8.MaxIntText.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResponseRequest request = newContentRequest()
                .withUrl(url)
                .withMethod(1)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants8.MaxIntText)
                .build();
        parse(request, new ResponseConverter() {

            public Map<String, ContentPlatformKey> parseKeys(JSONObject object) {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (object == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716177184056L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // optString returns an empty string for a missing field. TextUtils.isEmpty
                // therefore treats a missing field and an empty field the same, and both yield
                // null, so update keeps the previous keys.
                String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(key)) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716177184056L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The field arrives encrypted. After decryption it is expected to be the text of a
                // JSON array of platform entries.
                key = PrivateKeyDecryptor.decrypt(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogUtils2.isDebugEnabled()) {
                    LogUtils2.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps the entries in the order the server listed them.
                Map<String, ContentPlatformKey> keys = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(key);
                } catch (JSONException error) {
                    LogUtils2.warnThrowable(error);
                }
                // Decrypted text that is not an array gives an empty map, not null. Callers can
                // therefore tell an absent key field (null) from an unreadable payload (empty).
                if (array == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1716177184056L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return keys;
                }
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        ContentPlatformKey platform = new ContentPlatformKey();
                        // Each field is read with optString, so any field that is missing becomes
                        // an empty string rather than null.
                        platform.platform = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platform.platformType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platform.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        platform.appKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The ext value is itself a JSON-encoded string nested inside the entry,
                        // so it needs a second parse.
                        String ext = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(ext)) {
                            JSONObject extObject = new JSONObject(ext);
                            platform.appPartner = extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platform.appWebKey = extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            platform.appSecureKey = extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The secure key falls back to a second field name when the first
                            // field is missing or empty.
                            if (TextUtils.isEmpty(platform.appSecureKey)) {
                                platform.appSecureKey = extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one specific platform value, appId is taken from the ext object
                            // instead of the outer entry.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform.platform)) {
                                platform.appId = extObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The map key is the two strings joined with no separator. For example,
                        // platform "a" with type "bc" gives "abc", the same key as platform "ab"
                        // with type "c". A repeated key replaces the earlier entry but keeps that
                        // entry's original position.
                        keys.put(platform.platform + platform.platformType, platform);
                    }
                } catch (JSONException error) {
                    LogUtils2.warnThrowable(error);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1716177184056L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keys;
            }

            @Override
            public Object convert(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, ContentPlatformKey> keys = parseKeys((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716177184056L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keys;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * - 获取上下文.
     */
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the application context rather than the stored one, so holders of the result do
        // not retain a shorter-lived context such as an Activity.
        Context applicationContext = mContext.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is decoded on every call rather than cached.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        // The host is read from ErrorUtils.getSdkStatusLabel on each call, so a change there is
        // picked up without rebuilding the controller.
        String host = ErrorUtils.getSdkStatusLabel();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Lifecycle events go to the base class unchanged; this class adds no handling of its own.
        super.onStateChanged(owner, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the id used by all later events and configs, including the callbacks of
        // requests already built, because they read the field when they run.
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716177184057L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
