/*
 * Fetches a remote ContentConfig for a key and hands the stored request to the content module that
 * matches both the request's kind and the config's platform. Callers chain setActivity,
 * setConfigKey and one of the novel, video or info setters, then call load. The network controller
 * calls back onSuccess, which runs dispatchConfig, or onError, which passes the message to the
 * request's own listener. A platform that does not fit the request kind is turned into an error
 * through onError. Every method times itself and prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader2 implements Callbacks.SuccessListener, Callbacks.ErrorListener {
    /**
     * Used only for novel and video launches; info loads use appContext.
     */
    private Activity activity;
    /**
     * Holds whichever of RequestConfig, Settings3 or TextConfig was set last; its runtime type
     * picks the branch in dispatchConfig and the listener in onError.
     */
    private Object request;
    /**
     * Must be set before load, which sends it to getContentConfig.
     */
    private String configKey;
    private final Context appContext;
    private final ContentNetworkController networkController;

    public void dispatchConfig(ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each comparison calls equals on the constant, so a null platform matches nothing and
        // falls into the error branch.
        String str = contentConfig.platform;
        Object obj = this.request;
        // If request is none of the three types, for example null, nothing is dispatched and no
        // error is raised.
        if (obj instanceof RequestConfig) {
            RequestConfig novelRequest = (RequestConfig) obj;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(str)) {
                LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ModuleRegistry.getModule(ContentLauncher3.class).openContent(this.activity, novelRequest, contentConfig);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(str)) {
                LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ModuleRegistry.getModule(ContentLauncher2.class).openContent(this.activity, novelRequest, contentConfig);
            } else {
                // The error message embeds the platform, and onError delivers it to the request's
                // interceptor.
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.logErrorMessage(str2);
                onError(new VolleyError(str2));
            }
        } else if (obj instanceof Settings3) {
            Settings3 videoRequest = (Settings3) obj;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(str)) {
                LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ModuleRegistry.getModule(ContentSource.class).loadVideo(this.activity, videoRequest, contentConfig);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(str)) {
                LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ModuleRegistry.getModule(BannerContent.class).loadVideo(this.activity, videoRequest, contentConfig);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(str)) {
                LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ModuleRegistry.getModule(BannerContent.class).loadVideo(this.activity, videoRequest, contentConfig);
            } else {
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.logErrorMessage(str3);
                onError(new VolleyError(str3));
            }
        } else if (obj instanceof TextConfig) {
            TextConfig textConfig = (TextConfig) obj;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(str)) {
                LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Info loads get the application context rather than the activity, so they do not
                // need setActivity.
                ModuleRegistry.getModule(ContentLoaderFactory.class).loadInfo(this.appContext, textConfig, contentConfig);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(str)) {
                LogUtils2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ModuleRegistry.getModule(ContentSource.class).loadInfo(this.appContext, textConfig, contentConfig);
            } else {
                String str4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.logErrorMessage(str4);
                onError(new VolleyError(str4));
            }
        }
        // This timing block is repeated in every method; it only prints when the elapsed time
        // exceeds the threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader2 setVideoRequest(Settings3 videoRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites any novel or info request, since one field holds all three kinds.
        this.request = videoRequest;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        // This object is both success and error listener; request and activity are read only when
        // the response arrives, so the values set last before the callback are the ones used.
        this.networkController.getContentConfig(this.configKey).setListener(this).setErrorListener(this).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader2(Context context) {
        this.networkController = new ContentNetworkController(context);
        // The application context is kept for info loads so they do not hold on to the passed
        // context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void onError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null error gets a fixed fallback message instead of throwing.
        String message = volleyError == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : volleyError.getMessage();
        Object obj = this.request;
        // Each request type exposes its listener under a different getter (interceptor, source,
        // style), all typed TextStyle; with no matching request, no listener is told.
        TextStyle interceptor = obj instanceof RequestConfig ? ((RequestConfig) obj).getInterceptor() : obj instanceof Settings3 ? ((Settings3) obj).getSource() : obj instanceof TextConfig ? ((TextConfig) obj).getStyle() : null;
        if (interceptor != null) {
            interceptor.onLoadedError(message);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader2 setActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.activity = activity;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoader2 setConfigKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.configKey = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoader2 setInfoRequest(TextConfig textConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        this.request = textConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ContentLoader2 setNovelRequest(RequestConfig novelRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        this.request = novelRequest;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public void onSuccess(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // The response is cast to ContentConfig, so any other type throws ClassCastException here.
        dispatchConfig((ContentConfig) obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
