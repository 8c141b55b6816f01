/*
 * Requests one native ad from the Kuaishou ad SDK (KsAdSDK) and reports the outcome through the
 * shared loader base class. onLoadStarted hands loadNativeAd2 to runWhenSdkReady, and
 * loadNativeAd2 sends a request built by createSceneBuilder. The SDK listener then takes one of
 * two paths. On error or an unusable result it calls loadNext and records an error message. On
 * success it stores the first ad in nativeAd, wraps it as nativeAdController and notifies success.
 * fetchAdObject reads from nativeAd, so it only works after that success path has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends BaseAdLoader2 {

    /**
     * Assigned only in onNativeAdLoad from the first list element, so it stays null until a load
     * succeeds; calling fetchAdObject before then throws a NullPointerException, which its throws
     * Throwable clause passes to the caller.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem adData, AdListener5 adListener, AdSlotState adState, String adLogId) {
        super(context, adLoader, adData, adListener, adState, adLogId);
    }


    @Override
    public void onLoadStarted() {
        long entryTime = System.currentTimeMillis();
        // Passes loadNativeAd2 as a method reference rather than calling it, so when the request
        // is actually sent is decided inside runWhenSdkReady.
        runWhenSdkReady(this::loadNativeAd2);
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178083L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void loadNativeAd2() {
        long entryTime = System.currentTimeMillis();
        // Results come back only through this listener, which is the sole place where nativeAd and
        // nativeAdController are assigned.
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int code, String msg) {
                long entryTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                // loadNext runs before setErrorMessage, so whatever loadNext starts in the base
                // class begins before the code and message are recorded.
                loadNext();
                setErrorMessage(code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                long executionTime = System.currentTimeMillis() - entryTime;
                if (executionTime > 1716177178082L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long entryTime = System.currentTimeMillis();
                // A null list, an empty list and a null first element are all handled the same
                // way: the chain moves on with an error message and nativeAd keeps its earlier
                // value.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    loadNext();
                    setErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
                    long executionTime = System.currentTimeMillis() - entryTime;
                    if (executionTime > 1716177178082L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                nativeAd = list.get(0);
                applyExtraInfo(nativeAd.getMediaExtraInfo());
                // The wrapper is built even when adListener is null; only the success notification
                // below depends on a listener being present.
                nativeAdController = new KsNativeAdWrapper(nativeAd, adListener);
                if (adListener != null) {
                    notifyLoadSuccess();
                }
                long executionTime = System.currentTimeMillis() - entryTime;
                if (executionTime > 1716177178082L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178083L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long entryTime = System.currentTimeMillis();
        showNativeAd();
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178083L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isSupportBidding() {
        long entryTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178083L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always reports bidding support, whatever ad has or has not been loaded.
        return true;
    }

    /**
     * 通过反射读取原生广告内部的AdInfo
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long entryTime = System.currentTimeMillis();
        // getDeclaredField looks only at the runtime class of the ad itself, not its superclasses.
        // A missing field throws NoSuchFieldException, and a value of another type fails the
        // AdInfo cast with ClassCastException; both leave the method through throws Throwable.
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Needed because the field is read from outside its declaring class; without it field.get
        // would throw IllegalAccessException for a non-public field.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(nativeAd);
        long executionTime = System.currentTimeMillis() - entryTime;
        if (executionTime > 1716177178083L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return info;
    }
}
