/*
 * Abstract native-ad wrapper around a host object of type T: subclasses supply the ad content and
 * rendering, and this class handles listener callbacks, one-time view registration and JSON
 * export. registerAdView runs the prepareAdView hook, then posts exposeViews on mainHandler after
 * 200 ms. exposeViews passes the single view to bindViews, which cancels anything still pending on
 * mainHandler and, on the first call only, invokes onRegisterViews. The post* methods hand the
 * private notify and dispatch methods to ThreadUtils2.runOnMain. Those methods read adListener
 * when they run, not when they are posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdController<T> {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public and written only by setRenderer in this class, so subclasses and callers read it
     * directly.
     */
    public AdLoadResult renderer;

    /**
     * Private and set to true only in bindViews, so once it is true it stays true for this
     * instance and onRegisterViews runs at most once.
     */
    private boolean exposed;


    /**
     * Set in the constructor, but public and not final, so it can be replaced later.
     */
    public T host;

    public AdListener5 adListener;

    public List<String> keywords;

    /**
     * Bound to the main looper, so it can be built on any thread. bindViews clears every callback
     * on it, including delayed exposeViews runs.
     */
    public Handler mainHandler;

    /**
     * The listener goes through setAdListener and may be null. exposed starts false, so the first
     * bindViews call will register the views.
     */
    public NativeAdController(T host, @Nullable AdListener5 listener) {
        this.host = host;
        setAdListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        exposed = false;
    }


    /**
     * 延迟到期后绑定单个视图
     */
    private void exposeViews(View realityView, ViewGroup host) {
        // Like every method here, the body is wrapped in a wall-clock measurement, and the elapsed
        // milliseconds are printed only when they exceed the fixed threshold.
        long start = System.currentTimeMillis();
        // bindViews takes a list, so the single view from registerAdView is wrapped in a
        // one-element list.
        List<View> list = new ArrayList<>();
        list.add(realityView);
        bindViews(host, list);
        // The warning is logged after each delayed bind, including binds where bindViews skipped
        // registration because exposed was already true.
        LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 广告加载失败(post过)
     */
    private void dispatchLoadResult(PlatformTag error) {
        long start = System.currentTimeMillis();
        // adListener is read when the posted task runs, so a listener removed through
        // setAdListener(null) after postLoadResult gets no callback. A listener that is present
        // gets the error through onAdError.
        if (adListener != null) {
            if (adListener instanceof AdListener5){
                ((AdListener5) adListener).onAdError(error);
            }else {
                adListener.onAdFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 广告曝光(post过)
     */
    private void notifyAdExposed() {
        long start = System.currentTimeMillis();
        // As with the other posted callbacks, the null check happens at run time, not when
        // postAdExposed queued the task.
        if (adListener != null) {
            adListener.onAdExposed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 广告关闭(post过)
     */
    private void notifyAdClosed() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 广告点击(post过)
     */
    private void notifyAdClicked() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }


    /**
     * 获取广告主广告标题
     */
    public abstract String getTitle();

    /**
     * 获取广告描述
     */
    public abstract String getDescription();

    /**
     * 获取广告Logo资源
     */
    public abstract @DrawableRes
    int getIconResId();

    /**
     * 获取广告Logo地址
     */
    public abstract String getIconUrl();

    /**
     * 获取广告大图
     */
    public abstract List<String> getImageUrls();

    /**
     * 获取CallToAction
     * 例如点击下载、立即跳转
     */
    public abstract String getCallToAction();

    public abstract String getAdLabel();

    public abstract View getAdView();

    public abstract String getBrandName();

    public abstract boolean isVideoAd();

    /**
     * Default returns null. Subclasses that have a headline override this.
     */
    public String getHeadline() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * 注册视图，200ms 后再绑定
     */
    public void registerAdView(@NonNull ViewGroup host, @NonNull View realityView) {
        long start = System.currentTimeMillis();
        // prepareAdView runs synchronously on the caller's thread, before the delay starts.
        prepareAdView(host, realityView);
        // Example: register at t=0, so exposeViews is due at t=200. If bindViews is called
        // directly at t=50, it removes this pending task and registers the directly passed views
        // instead. If registerAdView is called twice within 200 ms, the first task to fire cancels
        // the second.
        mainHandler.postDelayed(() -> exposeViews(realityView, host), 200);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * 渲染广告
     */
    public abstract void render();

    public void setRenderer(AdLoadResult renderer) {
        long start = System.currentTimeMillis();
        // Only stores the reference. Nothing else in this class acts on it.
        this.renderer = renderer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public String getBody() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    public void setAdListener(AdListener5 adListener) {
        long start = System.currentTimeMillis();
        this.adListener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void postAdClick() {
        long start = System.currentTimeMillis();
        // The notification is deferred through ThreadUtils2.runOnMain with false. Listener lookup
        // and the null check happen inside notifyAdClicked.
        ThreadUtils2.runOnMain(this::notifyAdClicked, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void postLoadResult(PlatformTag error) {
        long start = System.currentTimeMillis();
        // The lambda captures error, so the same PlatformTag instance reaches onAdError when the
        // task runs.
        ThreadUtils2.runOnMain(() -> dispatchLoadResult(error), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public int getRenderTagId() {
        long start = System.currentTimeMillis();
        // Returns the resource id R.id.tag_native_render, which is the same for every instance and
        // subclass unless a subclass overrides this method.
        int tagId = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tagId;
    }

    /**
     * 真实注册视图，只在首次绑定时调用
     */
    public void onRegisterViews(@NonNull ViewGroup host, @NonNull List<View> realityViews) {
        // Empty hook that subclasses override to do the real registration. bindViews calls it at
        // most once per instance, with the host and the views it was given.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Default null. The same holds for getAdId and findContainer below.
     */
    public String getAdSource() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    @Nullable
    public AdListener5 getAdListener() {
        long start = System.currentTimeMillis();
        // May be null when the constructor or setAdListener received null.
        AdListener5 listener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return listener;
    }

    public void postAdClosed() {
        long start = System.currentTimeMillis();
        // Same deferral as postAdClick, delivering onAdClosed.
        ThreadUtils2.runOnMain(this::notifyAdClosed, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void prepareAdView(@NonNull ViewGroup host, @NonNull View realityView) {
        long start = System.currentTimeMillis();
        // Empty hook. registerAdView calls it before scheduling the delayed bind, so an override
        // sees the views before any registration.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void postAdExposed() {
        long start = System.currentTimeMillis();
        // Same deferral as postAdClick, delivering onAdExposed.
        ThreadUtils2.runOnMain(this::notifyAdExposed, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void bindViews(@NonNull ViewGroup host, @NonNull List<View> realityViews) {
        long start = System.currentTimeMillis();
        // Passing null clears every callback and message on mainHandler, not only the exposeViews
        // posted by registerAdView. A bind therefore cancels any other delayed work posted to this
        // handler.
        mainHandler.removeCallbacksAndMessages(null);
        // The first call flips exposed before calling onRegisterViews, so re-entry from inside the
        // hook skips registration.
        if (!exposed) {
            exposed = true;
            onRegisterViews(host, realityViews);
        } else {
            // Later calls only log a warning. The views passed in are ignored.
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public ViewGroup findContainer(ViewGroup host) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Default null. Callers must handle the case where no container is found.
        return null;
    }

    public String getAdId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * Builds a flat object from the brand, title, icon URL, image URLs and call to action, in that
     * order. Android's JSONObject.put drops the key when a getter returns null.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A JSONException stops the remaining puts and is swallowed, so the returned object can
        // hold only the keys written before the failure.
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getBrandName());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getIconUrl());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getCallToAction());
        } catch (JSONException ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178308L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Never null. It is empty when the first put fails.
        return json;
    }


}
