/*
 * Base for request controllers that ties a controller's lifetime to the lifecycle of its host
 * Activity and gives subclasses a request factory and a converter hook. The constructor resolves
 * the Context to an Activity. If that Activity is a ComponentActivity, the controller registers
 * itself as a lifecycle observer, so ON_DESTROY calls destroy(). destroy() unregisters the
 * observer and then runs ApiRequester.destroy(). Subclasses create a request with
 * newContentRequest(), attach a JSON converter with parse() and then return the request.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ApiRequester;
import unnamed.RequestBuilder2;
import unnamed.ResponseConverter;
import unnamed.ResponseRequest;
import unnamed.StringDecoder;

/**
 * <p>Class Name: BaseContentNetworkController </p >
 *
 */
public abstract class BaseContentNetworkController extends ApiRequester implements LifecycleEventObserver {
    /**
     * Set only while the controller is registered as an observer. It stays null when the context
     * does not resolve to a ComponentActivity, and in that case nothing calls destroy()
     * automatically, so the owner must call it.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);

        Activity activity = ActivityUtils.getActivityByContext(context);

        // instanceof is false for null, so a context with no Activity is accepted and simply not
        // observed.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity)activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check, together with clearing the field, means a second destroy() skips the
        // removal, for example ON_DESTROY arriving after a manual call. super.destroy() still runs
        // on every call.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }

        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建基础请求构建器
     *
     * @return 新的请求构建器
     */
    public RequestBuilder2 newContentRequest() {
        long startTime = System.currentTimeMillis();
        // Built from mContext, which is inherited from ApiRequester; each call returns a fresh
        // builder.
        RequestBuilder2 builder = RequestBuilder2.create(mContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // All other lifecycle events are ignored, and only ON_DESTROY releases the controller.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为请求设置响应转换器
     * @param <T> 类型 T
     *
     * @param converter 转换器
     */
    public <T> void parse(ResponseRequest<T> requestBuilder, ResponseConverter<T, JSONObject> converter) {
        long startTime = System.currentTimeMillis();
        // Changes the given request in place instead of returning a new one, so the caller keeps
        // using the same request object.
        requestBuilder.setConverter(converter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177184055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
