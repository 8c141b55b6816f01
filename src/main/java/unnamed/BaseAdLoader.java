/*
 * Base for ad loaders built on the Baidu ad SDK. It turns cached bid records into request extras,
 * parses and classifies the returned price, builds a report map of eCPM and a source code, and
 * renders native ads into the slot container. parsePrice writes the price field and getPriceStatus
 * reads it, so the status reflects the last parse, or the initial value if no parse has run.
 * reportAdInfo takes the ad object from fetchAdObject, which returns null here but can be
 * overridden, reads its fields by reflection and hands them to adInfoPresenter.
 */
package unnamed;

import android.view.ViewGroup;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so it cannot
     * collide with the two negative sentinels below. getPriceStatus recognises it only by exact
     * equality.
     */
    private static final double PRICE_MIN = Double.MIN_VALUE;// 价格初始值
    private static final double NO_PRICE = -1.0; //无价格
    private static final double PRICE_ERROR = -2.0; // 价格失败，非法数字
    /**
     * Holds the state shared by parsePrice, which writes it, and getPriceStatus, which reads it.
     * It keeps PRICE_MIN until the first parse.
     */
    private double price = PRICE_MIN;

    public BaseAdLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem adConfig, AdListener5 listener, AdSlotState slotState, String adSource) {
        super(context, loaderBase, adConfig, listener, slotState, adSource);
    }

    /**
     * Returns a new builder on each call. When the bid cache returns no record, the builder
     * carries no custom extras and the presenter's bid info is left untouched.
     */
    public RequestParameters.Builder buildRequestParameters() {

        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();

        // The eCPM is truncated by the int cast, so 12.9 is passed as 12, together with whether
        // the load state is 5.
        ArrayMap<String, String> bidInfo = BidRecordCache.getInstance().buildReportParams((int) getEcpm(), isLoadedState());

        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (int) getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoadedState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidInfo != null ? bidInfo.toString() : ""));

        if (bidInfo != null) {
            // Copies four entries from the bid record into the SDK request as custom extras. A key
            // missing from the record is passed as a null value.
            builder
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The whole record is kept as its map string for later reporting.
            adInfoPresenter.setBidInfo(bidInfo.toString());
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * 解析价格并除以100，空值返回 NO_PRICE，非法数字返回 PRICE_ERROR
     */
    public final double parsePrice(@Nullable String price) {

        long startTime = System.currentTimeMillis();

        // Null and "" both map to NO_PRICE and are stored, so a later getPriceStatus reports the
        // no-price case.
        if (price == null || price.isEmpty()) {
            this.price = NO_PRICE;

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1716177178664L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return NO_PRICE;
        }
        try {
            // The value is parsed first and then divided by 100, so "1234" becomes 12.34.
            // Double.parseDouble trims surrounding whitespace, so " 50 " gives 0.5.
            this.price = Double.parseDouble(price);
            this.price = this.price / 100.0;
        } catch (Exception e) {
            // Any parse failure, such as "abc", stores and returns -2.0 instead of throwing.
            this.price = PRICE_ERROR;
        }

        double result = this.price;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 通过反射列出对象的所有字段及其值。
     */
    public String toDebugString(Object obj) {

        long startTime = System.currentTimeMillis();

        // A null obj throws a NullPointerException here.
        Class<?> clazz = obj.getClass();

        StringBuilder sb = new StringBuilder();
        // Uses a system property as the line separator, so the output layout follows the platform.
        String sep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sep);

        // Only fields declared on the runtime class are listed; fields inherited from superclasses
        // are not.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);

            sb.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException ignore) {
            }
            sb.append(value).append(sep);
        }

        String result = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public HashMap<String, Object> buildReportMap(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();

        HashMap<String, Object> maps = new HashMap<>();
        // A null loader yields an empty map rather than an error.
        if (adLoader != null) {
            // The eCPM is scaled by 100 and truncated, so 12.345 becomes 1234.
            int ecpm = (int) (adLoader.getEcpm() * 100.0);
            maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            String source = adLoader.getLoaderBase().getSourceName();
            // Each known source name maps to a fixed code: 1 to 5 for the first five, 9 for the
            // sixth and 10 for anything else. A null name falls through to 10 because equals on a
            // non-null string returns false for null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
                maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                maps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return maps;
    }

    @Override
    public boolean isValid() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * 加载状态是否为 5
     */
    public final boolean isLoadedState() {

        long startTime = System.currentTimeMillis();

        // The loader counts as loaded only when the state equals exactly 5.
        boolean succeeded = getLoadState() == 5;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return succeeded;
    }

    /**
     * 通知监听器出错
     */
    public void notifyError(int code, String error) {
        long startTime = System.currentTimeMillis();

        // With no listener the error is dropped silently.
        if (adListener != null) {
            // Only AdListener5 receives the code and message, wrapped in a PlatformTag. Other
            // listeners get onAdFailed with no details.
            if (adListener instanceof AdListener5) {
                ((AdListener5) adListener).onAdError(new PlatformTag(code, error));
            } else {
                adListener.onAdFailed();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null in this class, which makes reportAdInfo skip reflection and clear the presenter
     * fields.
     */
    public Object fetchAdObject() throws Throwable {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void reportAdInfo() {
        long startTime = System.currentTimeMillis();

        String sourceId = null;
        String title = null;
        String desc = null;
        String imageInfo = null;
        String groupId = null;

        Object nativeResponse;
        try {
            // Any Throwable from the fetch is logged and treated as having no ad object, so
            // reporting goes on.
            nativeResponse = fetchAdObject();
        } catch (Throwable e) {
            nativeResponse = null;
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (nativeResponse != null) {
            ReflectUtils reflect = ReflectUtils.reflect(nativeResponse);
            // Fields are read by name from the SDK object. Values that are not strings are
            // ignored, and openScreenAdMark is only logged.
            Object pid = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object tittle = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object desc2 = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object res = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object group = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object openScreenAdMark = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            if (pid instanceof String) {
                sourceId = (String) pid;
            }
            if (tittle instanceof String) {
                title = (String) tittle;
            }
            if (desc2 instanceof String) {
                desc = (String) desc2;
            }
            if (res instanceof String) {
                imageInfo = (String) res;
            }
            if (group instanceof String) {
                groupId = (String) group;
            }

            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + openScreenAdMark);
        }

        // These setters run even without an ad object, so earlier values are overwritten with
        // null.
        adInfoPresenter.setDesc(desc);
        adInfoPresenter.setGroupId(groupId);
        adInfoPresenter.setImageInfo(imageInfo);
        adInfoPresenter.setTitle(title);
        adInfoPresenter.setSourceId(sourceId);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final String getPriceStatus() {

        long startTime = System.currentTimeMillis();

        // The result has three outcomes: NO_PRICE gives the first label, the untouched initial
        // value gives a label chosen by load state, and any parsed or error price gives the last
        // label.
        String status = price == NO_PRICE ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                price == PRICE_MIN ? isLoadedState() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1716177178664L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return status;
    }

    /** The loaded native ad, rendered by {@link #showNativeAd()}. */
    public NativeAdController<?> nativeAdController;

    /** Lets a source wrap the rendered style before the native ad is bound to it. */
    public AdLoadResult wrapListener(AdLoadResult adLoadResult) {
        return adLoadResult;
    }

    /** Renders the loaded native ad in the position's style into the slot's container and binds the ad to it. */
    public void showNativeAd() {
        // A missing slot state is treated the same as a missing container.
        ViewGroup container = adSlotState != null ? adSlotState.getContainer() : null;
        if (nativeAdController == null || container == null) {
            return;
        }
        // The style is created from the position's configured ad style, using the container's
        // context.
        AdLoadResult result = ViewStyleFactory.createNativeStyle(positionConfigItem.getAdStyle(), container.getContext(), container,
                nativeAdController);
        // When no style is produced for this ad style, nothing is added or bound.
        if (result != null) {
            container.addView(result.getAdContainer()); // the style goes into the slot's container (AdViewWrapper then wraps it in place)
            // The view is added before binding. The default wrapListener returns its argument
            // unchanged, so the ad is bound to the created style itself.
            wrapListener(result).setNativeDate(nativeAdController);
        }
    }

    /** The app user an ad (a reward) is verified for. */
    public String getUserId() {
        return AppBootstrap2.getStore().getUserId();
    }

    /** The extra data the slot carries (for Baidu's reward callback), when asked for. */
    public String buildExtraInfo(boolean withSlotData) {
        // Returns null unless slot data is requested and both the slot state and its extra data
        // exist. Otherwise it returns the extra data's toString form.
        return withSlotData && adSlotState != null && adSlotState.getExtraData() != null ? adSlotState.getExtraData().toString() : null;
    }
}
