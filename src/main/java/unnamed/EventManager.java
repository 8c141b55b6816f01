/*
 * Collects app analytics events, builds their JSON payloads, and sends each one either into an
 * in-memory list or on to a persisting sync manager. Most report methods fill a fresh JSONObject
 * with decoded keys and pass it to dispatchEvent, which checks whether the SdkConfig2 module is
 * enabled: if so the event is held in cachedEvents, otherwise it goes to DataSyncManager.postSave.
 * flushCachedEvents later replays the held events through the same dispatch path and flushes
 * EventSinkManager. Page and ad reports skip this path and delegate directly to EventReporter5,
 * and trackClickUrl rewrites a click URL and passes it to the sync manager's fetch. One shared
 * instance, bound to the application context, is obtained through getInstance.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton: the only constructor is private, so callers get the instance through getInstance.
 */
public class EventManager {

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static EventManager instance;
    /**
     * One-shot value shared by all callers; setPendingExtra sets it, and the next
     * reportActionWithExtra that finds it non-empty consumes and clears it.
     */
    private static volatile String pendingExtra;
    /**
     * Always the application context, set in the constructor.
     */
    private Context context;
    /**
     * Events held while SdkConfig2 is enabled; it stays null until cacheEvent first runs, so
     * readers must check for null.
     */
    private List<CachedEvent> cachedEvents;
    /**
     * Receives events through postSave when dispatch is not holding them, and rewritten click URLs
     * through fetch.
     */
    private DataSyncManager eventCache;

    /**
     * Maps a network name to an ad network enum by comparing it against three decoded names in
     * order; the first equal match wins, and anything else, including null, yields other. Because
     * equals is called on the decoded string, a null argument does not throw.
     */
    private UROIAdEnum.ADN toAdNetwork(String network) {
        long _t = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return UROIAdEnum.ADN.bytedance_pangle;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return UROIAdEnum.ADN.gdt;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return UROIAdEnum.ADN.baidu;
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return UROIAdEnum.ADN.other;
    }

    // === Main Methods ===

    public static EventManager getInstance(Context context) {
        // Double-checked locking means only the first call creates the instance; the context
        // passed on later calls is ignored, and the outer null check avoids taking the lock once
        // the instance exists.
        long _t = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager(context);
                }
            }
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    private EventManager(Context context) {
        // Keeping the application context instead of the caller's stops the long-lived singleton
        // from holding on to an activity.
        this.context = context.getApplicationContext();
        // The sync manager is created once here and shared by every dispatch and click fetch.
        eventCache = new DataSyncManager(this.context);
    }

    private boolean isSameDay(long timestamp) {
        long _t = System.currentTimeMillis();
        java.util.Calendar calNow = Calendar.getInstance();
        java.util.Calendar calSaved = Calendar.getInstance();
        calSaved.setTimeInMillis(timestamp);
        // Only the DAY_OF_YEAR fields of the current time and the given timestamp are compared,
        // both in the default calendar and time zone.
        boolean result = calNow.get(Calendar.DAY_OF_YEAR) == calSaved.get(Calendar.DAY_OF_YEAR);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void setPendingExtra(String extra) {
        long _t = System.currentTimeMillis();
        // Overwrites any value not yet consumed; passing null or an empty string means the next
        // reportActionWithExtra adds nothing.
        pendingExtra = extra;
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holds a name and payload pair captured while dispatch is deferred; params may be null,
     * because reportDefaultEvent dispatches a null payload.
     */
    public class CachedEvent {
        public String name;
        public JSONObject params;

        public CachedEvent(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    private void cacheEvent(String name, JSONObject params) {
        long _t = System.currentTimeMillis();
        // The list is created on demand, which is why cachedEvents can be null before the first
        // deferred event.
        if (cachedEvents == null) {
            cachedEvents = new ArrayList<>();
        }
        cachedEvents.add(new CachedEvent(name, params));
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns original with a nested object, stored under a decoded key, that receives key and
     * value under two further decoded names; the arguments are stored as values, not used as field
     * names. An existing nested object is reused and those two entries in it are overwritten. A
     * null key or value leaves that name absent, because Android's JSONObject.put removes a
     * mapping when given null. Any failure, such as original being null or not a JSON object,
     * prints the stack trace and returns original unchanged, so for input "abc" the result is
     * "abc".
     */
    public static String putNestedValues(String original, String key, String value) {
        long _t = System.currentTimeMillis();
        try {
            // 1. 解析现有的 JSON 字符串
            JSONObject jsonObject = new JSONObject(original);

            // 2. 获取内嵌的 JSONObject
            JSONObject extraObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraObj == null) {
                // 如果没有该字段,创建一个新的
                extraObj = new JSONObject();
                // The new object is attached before it is filled, so the entries added below still
                // appear in the returned string.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObj);
            }

            // 3. 在内嵌对象中添加新的键值对
            extraObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            extraObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            // 4. 将修改后的 JSONObject 转换回字符串
            String __ret = jsonObject.toString();
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return __ret;

        } catch (Exception e) {
            e.printStackTrace();
            // 如果解析或修改失败,返回原始字符串
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return original;
        }
    }

    /**
     * Sends a fixed two-entry payload straight to SdkConfig2.reportJson and bypasses
     * dispatchEvent, so it is neither held in cachedEvents nor sent to postSave. If a put throws,
     * the payload reported is whatever was added before the failure.
     */
    public void reportInit() {
        long _t = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));  
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.getModule(SdkConfig2.class).reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), event);  
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes every argument unchanged to EventReporter5.reportPageType0; nothing here touches
     * cachedEvents or the config check.
     */
    public void reportAdEvent(Tag eventType, String pageId, String elementId, int adNetwork, @Nullable Map<String, Object> extraData, Map<String, Object> payload) {
        long _t = System.currentTimeMillis();
        EventReporter5.getInstance(context).reportPageType0(eventType, pageId, elementId, adNetwork, extraData, payload);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a fresh model from ModelFactory on each call and hands it to
     * EventSinkManager.initWithFilter.
     */
    public void reportDeviceInfo() {
        long _t = System.currentTimeMillis();
        EventSinkManager.getInstance(context).initWithFilter(new ModelFactory().createModel());
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps action in a one-entry object and dispatches it; a null action leaves the object empty,
     * since put with a null value removes the mapping.
     */
    public void reportAction(String action) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportActionWithExtra(String action) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action); 

            // Because the value is read and then cleared, one setPendingExtra value is attached
            // only to the next action, and later calls add nothing until it is set again.
            if (!TextUtils.isEmpty(pendingExtra)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                pendingExtra = null; // 使用后清空
            }

            // The same extra object goes to both dispatchEvent and ProviderHolder.onEvent, so when
            // dispatch holds it, cachedEvents keeps the very object onEvent received.
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra); 
            ProviderHolder.getInstance().onEvent(context, StringDecoder.decode(new byte[]{}, new byte[]{}), extra); 
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates unchanged to EventReporter5.reportActionType3.
     */
    public void reportCustomEvent(String trackType, String eventName, String pageId, int version, @Nullable Map<String, Object> payload) {
        long _t = System.currentTimeMillis();
        EventReporter5.getInstance(context).reportActionType3(trackType, eventName, pageId, version, payload);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates unchanged to EventReporter5.reportPageEvent, with extra and extraData passed in
     * the same order.
     */
    public void reportAdLoad(Tag eventType, String pageId, String elementId, int version, @Nullable Map<String, Object> extra, Map<String, Object> extraData) {
        long _t = System.currentTimeMillis();
        EventReporter5.getInstance(context).reportPageEvent(eventType, pageId, elementId, version, extra, extraData);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Rejects an empty URL or a non-positive timestamp, and then any timestamp whose day of year
     * differs from today's, logging a warning each time. Otherwise it appends two query
     * parameters, the second being the current time in milliseconds, logs the new URL and passes
     * it to eventCache.fetch.
     */
    public void trackClickUrl(String clickUrl, long savedTimestamp) {
        long _t = System.currentTimeMillis();
        // A timestamp of 0 or below counts as unset and stops here, before any date check.
        if (TextUtils.isEmpty(clickUrl) || savedTimestamp <= 0) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));  
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!isSameDay(savedTimestamp)) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 追加参数
        Uri.Builder builder = Uri.parse(clickUrl).buildUpon();
        // appendQueryParameter adds a parameter rather than replacing one, so a URL that already
        // carries these names ends up with both copies.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));  
        // The time is read when the URL is rewritten, so two calls on the same URL produce
        // different strings.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String newUrl = builder.build().toString();
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newUrl);
        eventCache.fetch(newUrl);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dispatches key and value as two entries; the dispatch happens even when a put fails, sending
     * whatever was added.
     */
    public void reportKeyValue(String key, String value) {
        long _t = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends each event according to the SdkConfig2 enabled flag, which is read on every call:
     * enabled means it is held in memory through cacheEvent, otherwise it goes to
     * eventCache.postSave. data may be null, as reportDefaultEvent and reportMapEvent can pass.
     */
    public void dispatchEvent(String eventName, JSONObject data) {
        long _t = System.currentTimeMillis();
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        if (config.isEnabled()) {
            // Held events go further only when flushCachedEvents replays them.
            cacheEvent(eventName, data);
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        eventCache.postSave(eventName, data);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the event name into eventData itself, so the caller's object gains that entry; a null
     * eventData is first replaced by a new empty object.
     */
    public void reportWithObject(String eventName, JSONObject eventData) {
        long _t = System.currentTimeMillis();
        try {
            if (eventData == null) {
                eventData = new JSONObject();
            }
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates unchanged to EventReporter5.fetchRemote.
     */
    public void reportRawEvent(int eventType, String pageId, String elementId, String action, String key) {
        long _t = System.currentTimeMillis();
        EventReporter5.getInstance(context).fetchRemote(eventType, pageId, elementId, action, key);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dispatches only when value is non-empty; action and key are optional and added only when
     * non-empty, so for value "x", action "" and key "k" the payload has two entries.
     */
    public void reportIfNotEmpty(String key, String value, String action) {
        long _t = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long __ct = System.currentTimeMillis()-_t;
            if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            if (!TextUtils.isEmpty(action)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            }
            if (!TextUtils.isEmpty(key)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates unchanged to EventReporter5.reportPageType1.
     */
    public void reportAdClick(Tag eventType, String pageId, String elementId, int version, @Nullable Map<String, Object> extra) {
        long _t = System.currentTimeMillis();
        EventReporter5.getInstance(context).reportPageType1(eventType, pageId, elementId, version, extra);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing beyond measuring its own elapsed time.
     */
    public void reportEmpty() {
        long _t = System.currentTimeMillis();
        // No-op
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportMapEvent(String eventName, Map<?, ?> dataMap) {
        long _t = System.currentTimeMillis();
        try {
            // A null map becomes a null payload rather than an empty object, so dispatchEvent and
            // any later replay receive null. Any exception from the map conversion is printed and
            // the event is dropped.
            JSONObject jsonObject = dataMap == null ? null : new JSONObject(dataMap);
            dispatchEvent(eventName, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportDefaultEvent() {
        long _t = System.currentTimeMillis();
        // The payload is null, so this event carries only its decoded name.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the same one-entry shape as reportAction and dispatches it.
     */
    public void reportNamedEvent(String actionName) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates unchanged to EventReporter5.reportPageSimple.
     */
    public void reportAdExposure(Tag eventType, String pageId, String elementId, int version, @Nullable Map<String, Object> extra) {
        long _t = System.currentTimeMillis();
        EventReporter5.getInstance(context).reportPageSimple(eventType, pageId, elementId, version, extra);
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportTimedEvent(String eventName, long timestamp) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // The timestamp is stored as a number, not a string.
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 重新分发缓存的事件并刷新缓冲区
    public void flushCachedEvents(boolean skipFlush) {
        // With skipFlush true the call does nothing. Otherwise each held event goes back through
        // dispatchEvent, which reads the config flag again; then the list is emptied and
        // EventSinkManager is flushed. The list object is kept and reused.
        long _t = System.currentTimeMillis();
        if (!skipFlush) {
            if (cachedEvents != null) {
                for (CachedEvent event : cachedEvents) {
                    dispatchEvent(event.name, event.params);
                }
                cachedEvents.clear();
            }
            EventSinkManager.getInstance(context).flush();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178124L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * scene must be non-null, because getLabel is called on it. The fixed entries are written
     * first and each extras entry after them, so an extras key equal to one of the decoded names
     * replaces that value.
     */
    public void reportAdDetail(int networkId, Tag scene, String label, String tagName, long duration, Map<String, Object> extras) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkId);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene.getLabel());
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tagName);
            // 获取用户信息中的当前城市
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            // A missing user leaves the city null, and put with null removes the entry, so the
            // payload then has no city.
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // A zero or negative duration is left out of the payload.
            if (duration > 0) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    event.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds key only when non-empty, then sends the same object to both dispatchEvent and
     * ProviderHolder.onEvent, as reportActionWithExtra does.
     */
    public void reportEventWithKey(String eventName, String key) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(key)) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            ProviderHolder.getInstance().onEvent(context, StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * version is stored as a number, and viewTag is added only when non-empty.
     */
    public void reportTaggedEvent(int version, String trackType, String eventName, String viewTag) {
        long _t = System.currentTimeMillis();
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackType);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(viewTag)) {
                extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTag);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like reportWithObject, writes action into the caller's object, or into a new one when it is
     * null, before dispatching.
     */
    public void reportObjectEvent(String action, JSONObject eventData) {
        long _t = System.currentTimeMillis();
        try {
            if (eventData == null) {
                eventData = new JSONObject();
            }
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __ct = System.currentTimeMillis()-_t;
        if (__ct > 1716177178123L) System.out.println(__ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
