/*
 * Builds analytics events as JSON and hands them to ProviderHolder, through one lazily created
 * shared instance. Each public report method fixes an action type, then calls either reportEvent,
 * which passes no second map, or buildEvent directly. buildEvent writes the fixed fields, merges
 * the caller's extension map, adds the current city and two device values, and calls sendPayload.
 * sendPayload picks an event name from the action type, drops types without one, lifts the nested
 * map's entries to the top level and reports the result. fetchRemote is a separate path that sends
 * a request through PostRequest and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点数据管理者
 */
public class EventReporter5 {
    /**
     * volatile makes the double-checked locking in getInstance safe: another thread can never see
     * a reference to a half-built instance.
     */
    private volatile static EventReporter5 instance;
    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * keeps no Activity alive.
     */
    private Context appContext;
    private PostRequest requestSender;

    private EventReporter5(Context context) {
        appContext = context.getApplicationContext();
        // Used only by fetchRemote; the analytics path goes through ProviderHolder instead.
        requestSender = new PostRequest(context.getApplicationContext());
    }

    /**
     * 构建并上报埋点，不带额外的扩展数据
     *
     * @param tag        标识
     * @param eventName  事件名称
     * @param customData 自定义数据
     * @param actionType 埋点事件类型
     */
    private void reportEvent(String customTag, String tag, String eventName, int customData, int actionType, Tag charge, Map<String, Object> dataMap) {
        // Every method uses the same timing guard: it prints the elapsed milliseconds only when
        // they exceed the fixed constant.
        long methodStartTime = System.currentTimeMillis();
        // Passing null for the second map makes buildEvent start a fresh map that holds just the
        // city.
        buildEvent(customTag, tag, eventName, customData, actionType, charge, dataMap, null);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //double-Checked Locking 机制写法
    public static EventReporter5 getInstance(Context context) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The first check skips locking once the instance exists; the context passed on later
            // calls is then ignored.
            if (instance == null) {
                synchronized (EventReporter5.class) {
                    // The second check, inside the lock, stops two threads that both passed the
                    // first check from each creating an instance.
                    if (instance == null) {
                        instance = new EventReporter5(context);
                    }
                }
            }
            return instance;
        } finally {
            if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
                System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建埋点数据
     *
     * @param tag        标识
     * @param eventName  事件名称
     * @param customData 自定义数据
     * @param actionType 埋点事件类型
     * @param dataMap    直接并入的扩展字段
     */
    private void buildEvent(String customTag, String tag, String eventName, int customData, int actionType, Tag charge, Map<String, Object> dataMap, Map<String, Object> cityFvt) {
        long methodStartTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Stays -1 when customTag is null or not an integer: "12" gives 12, while "abc" or
            // null throws NumberFormatException, which is swallowed.
            int eventCode = -1;
            try {
                eventCode = Integer.parseInt(customTag);
            } catch (Exception e) {
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // Only positive values are sent as text: 7 becomes "7", while 0 or -3 becomes "".
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customData > 0 ? String.valueOf(customData) : "");
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(tag, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            //拓展字段
            if (dataMap != null) {
                // Extension entries are written after the fixed fields, so a key equal to a fixed
                // field's key replaces that field.
                for (Map.Entry<String, Object> entry1 : dataMap.entrySet()) {
                    jsonObject.put(entry1.getKey(), entry1.getValue());
                }
            }

            // When the caller supplies this map, the city entry below is put into the caller's own
            // map, which the caller then sees changed.
            Map<String, Object> dataMap1 = cityFvt;
            if (cityFvt == null) {
                dataMap1 = new HashMap<>();
            }


            //添加额外城市数据
            UserInfo user = ModuleManager.getModule(UserService.class).getUserInfo();
            // A missing user gives a null city rather than skipping the entry.
            String currentCity = user != null ? user.getCurrentCity() : null;
            dataMap1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            JSONObject fvtObj = new JSONObject(dataMap1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fvtObj);
            //网络类型
            DeviceInfo2 deviceInfo2 = ModuleManager.getModule(DeviceInfo2.class);
            int netWorkType = deviceInfo2.getAdPriority(appContext);
            // The first device value is added only when positive; 0 or a negative value leaves the
            // key out.
            if (netWorkType > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkType);
            }
            //信号强度
            int signalStrength = deviceInfo2.getAdSourceType(appContext);
            // The second device value follows the same rule: it is included only when greater than
            // zero.
            if (signalStrength > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signalStrength);
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining fields, but the partly filled object is still
            // sent, because sendPayload runs after the catch.
            e.printStackTrace();
        }
        sendPayload(jsonObject, actionType);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按事件类型选出事件名，展开嵌套的扩展对象后上报；没有对应事件名的类型不上报
     *
     * @param payload    埋点数据
     * @param actionType 埋点事件类型
     */
    private void sendPayload(@NonNull JSONObject payload, int actionType) {
        long methodStartTime = System.currentTimeMillis();
        String eventName = "";
        // Only cases 0, 1, 3, 4, 5 and 6 assign a name; case 2 and any unlisted type keep the
        // empty string.
        switch (actionType) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        // An empty name ends processing here, so reportViewType2 events and any unlisted type are
        // never passed to the provider.
        if (TextUtils.isEmpty(eventName)) {
            if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
                System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //取出嵌套对象，拆解到顶层
        JSONObject fvtObj = payload.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fvtObj != null) {
            payload.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = fvtObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    payload.put(key, fvtObj.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The provider receives the application context, the name chosen from the action type, and
        // the flattened payload.
        ProviderHolder.getInstance().onEvent(appContext, eventName, payload);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * @param tag        标识
     * @param eventName  事件名称
     * @param customData 自定义数据
     */
    public void reportActionType3(String customTag, String tag, String eventName, int customData, Map<String, Object> dataMap) {
        long methodStartTime = System.currentTimeMillis();
        // Action type 3 with no Tag, so the event code is parsed from customTag.
        reportEvent(customTag, tag, eventName, customData, 3, null, dataMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送请求并记录结果
     */
    public void fetchRemote(int moduleId, String scope, String ext, String tag, String msg) {
        long methodStartTime = System.currentTimeMillis();
        // The request's result only reaches the log: success writes a fixed message, and failure
        // appends the error's message.
        requestSender.sendEvent(moduleId, scope, ext, tag, msg, response -> {
            long methodStartTime1 = System.currentTimeMillis();
            LogUtil.dChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if ((System.currentTimeMillis() - methodStartTime1) > 1716177178135L) {
                System.out.println((System.currentTimeMillis() - methodStartTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long methodStartTime1 = System.currentTimeMillis();
            // The error message is joined to a decoded prefix by string concatenation, so a null
            // message shows up as "null".
            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if ((System.currentTimeMillis() - methodStartTime1) > 1716177178135L) {
                System.out.println((System.currentTimeMillis() - methodStartTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param tag1       标识
     * @param eventName  事件名称
     * @param customData 自定义数据
     */
    public void reportPageEvent(Tag tag, String tag1, String eventName, int customData, Map<String, Object> dataMap, Map<String, Object> fvtMap) {
        long methodStartTime = System.currentTimeMillis();
        // Action type 1; tag must be non-null, because its value becomes the event code, and
        // fvtMap may be null or will get the city added.
        buildEvent(tag.getValue(), tag1, eventName, customData, 1, tag, dataMap, fvtMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param tag        标识
     * @param eventName  事件名称
     * @param customData 自定义数据
     */
    public void reportViewType2(String customTag, String tag, String eventName, int customData, Map<String, Object> dataMap) {
        long methodStartTime = System.currentTimeMillis();
        // Action type 2, which sendPayload assigns no name, so the built event is dropped before
        // it is reported.
        reportEvent(customTag, tag, eventName, customData, 2, null, dataMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param tag        标识
     * @param eventName  事件名称
     * @param customData 自定义数据
     */
    public void reportClickType4(String customTag, String tag, String eventName, int customData, Map<String, Object> dataMap) {
        long methodStartTime = System.currentTimeMillis();
        // Action type 4 with no Tag and no second map.
        reportEvent(customTag, tag, eventName, customData, 4, null, dataMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param tag1       标识
     * @param eventName  事件名称
     * @param customData 自定义数据
     */
    public void reportPageType0(Tag tag, String tag1, String eventName, int customData, Map<String, Object> dataMap, Map<String, Object> fvtMap) {
        long methodStartTime = System.currentTimeMillis();
        // Action type 0 with a caller-supplied second map; tag must be non-null.
        buildEvent(tag.getValue(), tag1, eventName, customData, 0, tag, dataMap, fvtMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportPageType0 but with action type 6; tag.getValue() becomes customTag and is
     * parsed into the event code, or -1 if it is not numeric.
     */
    public void reportPageType6(Tag tag, String tag1, String eventName, int customData, Map<String, Object> dataMap, Map<String, Object> fvtMap) {
        long methodStartTime = System.currentTimeMillis();
        buildEvent(tag.getValue(), tag1, eventName, customData, 6, tag, dataMap, fvtMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Action type 0 like reportPageType0, but through reportEvent, so the nested map holds only
     * the city.
     */
    public void reportPageSimple(Tag tag, String tag1, String eventName, int customData, Map<String, Object> map) {
        long methodStartTime = System.currentTimeMillis();
        reportEvent(tag.getValue(), tag1, eventName, customData, 0, tag, map);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Action type 1 like reportPageEvent, but without a second map, so only the city goes into the
     * nested object.
     */
    public void reportPageType1(Tag tag, String tag1, String eventName, int customData, Map<String, Object> dataMap) {
        long methodStartTime = System.currentTimeMillis();
        reportEvent(tag.getValue(), tag1, eventName, customData, 1, tag, dataMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * tag1 here is parsed as the event code, while the tag field always gets a decoded constant;
     * action type 5 and no Tag.
     */
    public void reportErrorType5(String tag1, String eventName, int customData, Map<String, Object> dataMap) {
        long methodStartTime = System.currentTimeMillis();
        reportEvent(tag1, StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, customData, 5, null, dataMap);
        if ((System.currentTimeMillis() - methodStartTime) > 1716177178135L) {
            System.out.println((System.currentTimeMillis() - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
