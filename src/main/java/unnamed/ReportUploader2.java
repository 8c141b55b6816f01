/*
 * Every report method builds an org.json object and ends in reportJson. The event name is
 * defaultTag everywhere except submitEntry. Beans become JSON through fastjson, and added values
 * go in under keys StringDecoder supplies. reportJson logs each event and passes it to
 * EventManager only once SdkConfig2 is registered, and only if this thread is not already
 * dispatching. Methods reporting one bean as it stands skip null; methods adding values start from
 * an empty object instead.
 */
package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计与错误上报的入口：把事件整理成 JSON 交给 SDK 的事件通道（EventManager：存下，发往配置的统计地址）。
 */
public class ReportUploader2 {

    /**
     * Public and not final, so any code can change the name that every later log line and most
     * reports use.
     */
    public static String defaultTag = "ReportUploader";

    /** 上报一个 JSON 事件 */
    public static void reportJson(String event, JSONObject params) {
        // Each event is logged first, so it is seen even when it is not dispatched.
        Log.i(defaultTag, event + " " + (params != null ? params.toString() : "{}"));
        // the SDK's event channel runs once its modules are registered; a report made while the channel handles one
        // (its filter reads the stored source configs, whose read errors are reported here) stays in the log
        if (ModuleManager.getModule(SdkConfig2.class) != null && !handingOn.get()) {
            handingOn.set(true);
            try {
                EventManager.getInstance(AppBootstrap2.getApplication()).dispatchEvent(event, params);
            } finally {
                handingOn.set(false);
            }
        }
    }

    /**
     * The flag is per thread, so another thread can dispatch while this one does. The finally
     * block clears it even if dispatch throws.
     */
    private static final ThreadLocal<Boolean> handingOn = ThreadLocal.withInitial(() -> false);

    /** 上报一条配置错误 */
    public static void uploadObject(ErrorInfo2 errorInfo) {
        if (errorInfo == null) {
            return;
        }
        reportJson(defaultTag, toJson(errorInfo));
    }

    private static JSONObject toJson(Object bean) {
        try {
            // The bean goes through fastjson to text and back into org.json. Text that org.json
            // cannot parse gives an empty object instead of an exception.
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** 新的请求/上报 id */
    public static String getIdentifier() {
        // A random version 4 UUID, 36 characters with hyphens, new on each call.
        return java.util.UUID.randomUUID().toString();
    }

    /** 上报一次请求的耗时记录 */
    public static void markTiming(AdPositionConfig timing) {
        if (timing == null) {
            return;
        }
        reportJson(defaultTag, toJson(timing));
    }

    /** 上报一次比价结果：upper 为 true 表示对上级出价，price 为价格（分） */
    public static void reportEventResult(AdPositionConfig info, boolean upper, int price) {
        // A null info still reports, holding only the two added values.
        JSONObject params = info != null ? toJson(info) : new JSONObject();
        try {
            // 键名被隐藏（StringDecoder），此处不写明文
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), upper);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
        } catch (JSONException ignored) {
        }
        reportJson(defaultTag, params);
    }

    /**
     * Shared by the code-based reports: info's fields plus the code, and the message only when it
     * is not null.
     */
    private static JSONObject withCode(AdPositionConfig info, int code, String message) {
        JSONObject params = info != null ? toJson(info) : new JSONObject();
        try {
            // 键名被隐藏（StringDecoder），此处不写明文
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            if (message != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
        } catch (JSONException ignored) {
        }
        return params;
    }

    /** 上报加载器的统计信息和事件码（1~4：配置过滤、展示等） */
    public static void uploadReportWithCode(AdPositionConfig info, int code) {
        // Produces the same JSON as reportEventWithCode.
        reportJson(defaultTag, withCode(info, code, null));
    }

    /** 上报一个带事件码的广告事件 */
    public static void reportEventWithCode(AdPositionConfig info, int code) {
        reportJson(defaultTag, withCode(info, code, null));
    }

    /** 上报一次失败（5xx：广告源缺失、加载器创建失败、竞价状态不对等）及原因 */
    public static void reportFailure(AdPositionConfig info, int code, String message) {
        reportJson(defaultTag, withCode(info, code, message));
    }

    /** 上报广告位的一个事件：key 为广告位键 / 状态，what 为事件类型，adId 为加载器的广告位 id */
    public static void uploadEvent(AdPositionConfig info, String key, int what, String adId) {
        // key takes the message slot of withCode, so a null key is left out; adId is then added.
        JSONObject params = withCode(info, what, key);
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        } catch (JSONException ignored) {
        }
        reportJson(defaultTag, params);
    }

    /** 上报一次完整请求：请求时刻、开始加载时刻与剩余量 */
    public static void uploadFullReport(AdPositionConfig info, long requestTime, long startTime, long remaining) {
        JSONObject params = info != null ? toJson(info) : new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestTime);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remaining);
        } catch (JSONException ignored) {
        }
        reportJson(defaultTag, params);
    }

    /** 上报广告位键与本层广告位 id */
    public static void reportStrings(String positionKey, String placementId) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionKey);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
        } catch (JSONException ignored) {
        }
        reportJson(defaultTag, params);
    }

    /** 上报一次请求的摘要（广告位键 + 请求 id） */
    public static void reportSummary(AdPositionConfig summary) {
        if (summary == null) {
            return;
        }
        reportJson(defaultTag, toJson(summary));
    }

    /** 上报一条 SDK 配置项：事件名为条目类型，内容为区域与参数 */
    public static void submitEntry(ConfigEntry entry) {
        if (entry == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.area);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.params);
        } catch (JSONException ignored) {
        }
        // The event name is the entry's type, where every other method uses defaultTag.
        reportJson(entry.type, params);
    }

    /** 上报一条完整的统计记录 */
    public static void reportDetailed2(AdPositionConfig bean) {
        if (bean == null) {
            return;
        }
        reportJson(defaultTag, toJson(bean));
    }

    /** 把广告位配置上的限制（价格下限、展示上限）写入统计记录 */
    public static void applyPositionLimits(AdPositionConfig info, PositionConfigBean bean) {
        if (info == null || bean == null) {
            return;
        }
        // Only fills the record; nothing is reported until it goes to a report method such as
        // reportExtended.
        info.setEcpmLimit(bean.getEcpmLimit());
        info.setTotal(bean.getShowLimit());
    }

    /** 上报一条扩展的统计记录（广告位配置已写入） */
    public static void reportExtended(AdPositionConfig info) {
        if (info == null) {
            return;
        }
        reportJson(defaultTag, toJson(info));
    }

    /** 上报一次加载的结果（错误码写入后） */
    public static void reportResult(RequestState state) {
        // reportResult, reportEvent and reportRecord send the same JSON of the state under
        // defaultTag and differ only in name.
        if (state == null) {
            return;
        }
        reportJson(defaultTag, toJson(state));
    }

    /** 上报一次加载过程的事件 */
    public static void reportEvent(RequestState state) {
        if (state == null) {
            return;
        }
        reportJson(defaultTag, toJson(state));
    }

    /** 上报加载开始的记录 */
    public static void reportRecord(RequestState state) {
        if (state == null) {
            return;
        }
        reportJson(defaultTag, toJson(state));
    }
}
