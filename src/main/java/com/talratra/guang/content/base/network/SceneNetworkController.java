/*
 * Builds the two scene-config requests and supplies the function name and host overrides required
 * by ApiRequester. getXiaomanConfig and getJuXiangWanConfig follow the same steps. Each puts the
 * scene id and one fixed value into a JSON body, resolves a URL with getUrl and builds a request
 * through newContentRequest() with a timeout of 1. It then attaches an anonymous converter with
 * parse(). The converter maps the response JSON onto a new SceneConfig with optString and copies
 * in the scene id that was requested. destroy and onStateChanged only delegate to the base class,
 * which ends the controller when the host Activity is destroyed.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorUtils;
import unnamed.LogUtils2;
import unnamed.ResponseConverter;
import unnamed.ResponseRequest;
import unnamed.StringDecoder;

/**
 * <p>Class Name: SceneNetworkController </p>
 *
 */
public final class SceneNetworkController extends BaseContentNetworkController {
    /**
     * The base constructor registers this controller with the Activity lifecycle. A controller
     * created from an Activity context therefore destroys itself on ON_DESTROY.
     */
    public SceneNetworkController(Context context) {
        super(context);
    }

    /**
     * 小满场景配置请求，返回{@link SceneConfig}。
     *
     * @param sceneId 场景 id
     * @return 场景配置的请求
     */
    public ResponseRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        long startTime = System.currentTimeMillis();
        final JSONObject requestJson = new JSONObject();
        // A failing put is only logged, and the request is still built with whatever keys were
        // added, so the body can end up without the scene id.
        try {
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtils2.warnThrowable(e);
        }
        // The anonymous converter captures this value for its debug log line.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each call creates a fresh builder, so the two config requests never share builder state.
        ResponseRequest<SceneConfig> responseRequest = newContentRequest().withJson(requestJson).withUrl(url).withTimeout(1).build();

        // The converter is attached after build(), so it is held by the built request and not by
        // the builder.
        parse(responseRequest, new ResponseConverter<SceneConfig, JSONObject>() {
            // This public method is reachable only from convert(), because the anonymous type has
            // no name that outside code could use.
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                long parseStart = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null body produces an empty SceneConfig. On this path sceneId is not set
                // either, unlike the normal path below.
                if (jsonObject == null) {
                    long parseElapsed = System.currentTimeMillis() - parseStart;
                    if (parseElapsed > 1716177184060L) {
                        System.out.println(parseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }

                // The guard skips building the log string from url and jsonObject.toString() when
                // debug logging is off.
                if (LogUtils2.isDebugEnabled()) {
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
                    LogUtils2.logDebugMessage(log);
                }

                // optString returns "" for a missing key. A response of {} therefore gives a
                // SceneConfig with all five fields empty, while sceneId is still set below.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The id comes from the captured method argument, not from the response, so it
                // always equals the id that was requested.
                sceneConfig.sceneId = sceneId;
                long parseElapsed = System.currentTimeMillis() - parseStart;
                if (parseElapsed > 1716177184060L) {
                    System.out.println(parseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            @Override
            public SceneConfig convert(JSONObject jsonObject) {
                long convertStart = System.currentTimeMillis();
                // convert only delegates, and parseSceneConfig holds all the field mapping.
                SceneConfig sceneConfig = parseSceneConfig(jsonObject);
                long convertElapsed = System.currentTimeMillis() - convertStart;
                if (convertElapsed > 1716177184060L) {
                    System.out.println(convertElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned with its body, URL, timeout and converter already set.
        return responseRequest;
    }

    /**
     * 聚享玩场景配置请求，返回{@link SceneConfig}。
     *
     * @param sceneId 场景 id
     * @return 场景配置的请求
     */
    public ResponseRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        // Follows the same steps as getXiaomanConfig. It differs in the decoded keys and path it
        // uses and in an extra error-level log of the raw response.
        long startTime = System.currentTimeMillis();
        final JSONObject requestJson = new JSONObject();
        // As in the other request, a failing put is logged and the request is built anyway.
        try {
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtils2.warnThrowable(e);
        }
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResponseRequest<SceneConfig> responseRequest = newContentRequest().withJson(requestJson).withUrl(url).withTimeout(1).build();

        parse(responseRequest, new ResponseConverter<SceneConfig, JSONObject>() {
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                long parseStart = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null body again gives an empty config with no sceneId.
                if (jsonObject == null) {
                    long parseElapsed = System.currentTimeMillis() - parseStart;
                    if (parseElapsed > 1716177184061L) {
                        System.out.println(parseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }

                if (LogUtils2.isDebugEnabled()) {
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
                    LogUtils2.logDebugMessage(log);
                }

                // This line runs for every non-null response, whether or not
                // LogUtils2.isDebugEnabled() is true, unlike the guarded debug log above it.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                // Fields missing from the response become "", the same as in the Xiaoman
                // converter.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Copied from the argument, so a config with all other fields empty still records
                // which scene it was requested for.
                sceneConfig.sceneId = sceneId;
                long parseElapsed = System.currentTimeMillis() - parseStart;
                if (parseElapsed > 1716177184061L) {
                    System.out.println(parseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }

            @Override
            public SceneConfig convert(JSONObject jsonObject) {
                long convertStart = System.currentTimeMillis();
                SceneConfig sceneConfig = parseSceneConfig(jsonObject);
                long convertElapsed = System.currentTimeMillis() - convertStart;
                if (convertElapsed > 1716177184061L) {
                    System.out.println(convertElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseRequest;
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Adds nothing of its own; the base destroy removes the lifecycle observer and then calls
        // ApiRequester.destroy().
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded again on each call and not cached.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is read from ErrorUtils.getSdkStatusText() on each call, so any change in that
        // value is picked up without caching here.
        String host = ErrorUtils.getSdkStatusText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Delegating keeps the base behaviour, so ON_DESTROY still reaches destroy().
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184061L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
