/*
 * Sends page-state analytics events, each built as a JSON property set and recorded through
 * SensorsDataAPI under one event name. Every public tracker starts from buildBaseProperties, which
 * adds the state code and name, the default-mode flag, and, when present, the cached balance and a
 * positive cached count. Some trackers then add drama fields through attachDramaInfo or their own
 * keys, and all of them hand the result to send. Shared static state lets reportRedpacketPrice
 * hold an amount until onReady has run. onReady then replays it, and reset returns everything to
 * the not-ready state.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剧目页面状态上报（多字段）
 */
public class DramaEventTracker {

    /** 是否已就绪 */
    private static AtomicBoolean readyFlag = new AtomicBoolean(false);
    /** 是否有待上报的红包金额 */
    private static AtomicBoolean pendingRedpacketFlag = new AtomicBoolean(false);
    /** 暂存待上报的红包金额 */
    private static double pendingRedpacketPrice = 0.0;

    /**
     * 状态值 1，就绪
     */
    public static void onReady() {
        // 1) 正常就绪上报
        try {
            JSONObject props = buildBaseProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));

            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }

        // 2) 标记就绪
        readyFlag.set(true);

        // 如果之前因为未就绪而缓存，就补报
        if (pendingRedpacketFlag.compareAndSet(true, false)) {
            // readyFlag is already true at this point, so this call skips the caching branch and
            // sends state 4. The compareAndSet clears the pending flag atomically, so one cached
            // amount is replayed by at most one caller.
            reportRedpacketPrice(pendingRedpacketPrice);
        }
    }

    /**
     * 状态值 2
     */
    public static void trackState2() {
        try {
            JSONObject props = buildBaseProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * 状态值 3，附带剧目信息
     */
    public static void trackDramaDetail(DramaItem item) {
        try {
            JSONObject props = buildBaseProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(props, item);

            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * 状态值 4，上报红包金额
     * <p>
     * 未就绪时只缓存金额，待就绪后补报。
     */
    public static void reportRedpacketPrice(double redpacketPrice) {
        // ready 之前：只缓存，不上报
        if (!readyFlag.get()) {
            // Only the latest amount is kept: calls with 1.5 and then 2.0 before onReady lead to a
            // single replayed report of 2.0.
            pendingRedpacketPrice = redpacketPrice;
            pendingRedpacketFlag.set(true);
            return;
        }

        // ready 之后：正常上报
        try {
            // The amount goes under its own decoded key next to the base fields, so state 4 events
            // carry the current cached balance and this price together.
            JSONObject props = buildBaseProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);

            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * 状态值 5，附带剧目信息
     */
    public static void trackDramaEvent(DramaItem item) {
        try {
            JSONObject props = buildBaseProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(props, item);

            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * 状态值 11
     */
    public static void trackState11() {
        try {
            JSONObject props = buildBaseProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{}));
            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * Sends state 13 with only the base properties; a JSON failure drops the event silently.
     */
    public static void trackState13() {
        try {
            JSONObject props = buildBaseProperties(13, StringDecoder.decode(new byte[]{}, new byte[]{}));

            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * Sends state 14 with only the base properties, the same way as trackState13.
     */
    public static void trackState14() {
        try {
            JSONObject props = buildBaseProperties(14, StringDecoder.decode(new byte[]{}, new byte[]{}));

            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * 状态值 50，弹窗展示
     *
     * @param popName  弹窗名称，字符串
     * @param dramaItem 剧目信息（可传 null）
     */
    public static void trackPopupShow(String popName, DramaItem dramaItem) {
        try {
            JSONObject props = buildBaseProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With a null dramaItem no drama fields are added, and the event still carries the
            // popup name.
            attachDramaInfo(props, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * 状态值 51，弹窗按钮
     *
     * @param popName  弹窗名称，字符串
     * @param operate  弹窗按钮
     * @param dramaItem 剧目信息（可传 null）
     */
    public static void trackPopupClick(String popName, String operate, DramaItem dramaItem) {
        try {
            JSONObject props = buildBaseProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(props, dramaItem);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operate);
            send(props);
        } catch (JSONException e) {
            // 捕获 JSON 异常，避免上报失败导致应用崩溃
        }
    }

    /**
     * 状态值 12，关闭广告
     */
    public static void trackAdClose(String adPosId, String adCloseType) {
        try {
            // Ad close events carry the ad position and close type but no drama fields.
            JSONObject props = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosId);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseType);
            send(props);
        } catch (JSONException e) {

        }
    }

    /**
     * 状态值 12，关闭广告
     * 附带换算后的操作耗时
     */
    public static void trackAdCloseWithTime(String adPosId, String adCloseType, long timeMissInt) {
        try {
            JSONObject props = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosId);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseType);

            // The raw long is turned into text because MathUtils divides string operands. The
            // result is divided by a decoded divisor with scale argument 1 and then formatted
            // before it is stored.
            String timeMissStr = String.valueOf(timeMissInt);

            String timeMiss = MathUtils.divideStringsScaled(timeMissStr, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MathUtils.formatString(timeMiss));
            send(props);
        } catch (JSONException e) {

        }
    }

    /**
     * Builds the fields shared by every event; callers pass the numeric state and a decoded state
     * name, and any JSONException from a put propagates to the caller's catch.
     */
    private static JSONObject buildBaseProperties(int state, String stateName) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateName);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);

        boolean isDefaultMode = UserSettings.getInstance().isValueDefault();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDefaultMode);

        DataCenter.Companion dataCenterCompanion = DataCenter.Companion;
        UserInfo3 userInfo3 = dataCenterCompanion.getInstance().getCachedDramaIndex();

        // The balance is added only when both the cached drama index and its balanceInfo exist,
        // otherwise the key is absent rather than zero.
        if (userInfo3 != null && userInfo3.balanceInfo != null) {
            double redpacket = userInfo3.balanceInfo.balance;

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacket);
        }

        int stckCount = dataCenterCompanion.getInstance().getCachedInt();
        // A cached count of zero or less is left out, so only positive counts appear in the
        // payload.
        if (stckCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stckCount);
        }

        return properties;
    }

    /**
     * 补充剧目id和剧目名称
     *
     * @param jsonObject 已由buildBaseProperties构造的对象
     * @param dramaItem  剧目信息
     */
    private static JSONObject attachDramaInfo(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        // A null drama item or a null object leaves the JSON unchanged, which lets popup trackers
        // accept a missing item.
        if (dramaItem != null && jsonObject != null) {
            // The drama id is stored as a string via String.valueOf, not as a number.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaName());
        }
        return jsonObject;
    }

    /**
     * Clears readiness and any cached amount, so later reportRedpacketPrice calls cache again
     * until the next onReady.
     */
    public static void reset() {
        readyFlag.set(false);
        pendingRedpacketFlag.set(false);
        pendingRedpacketPrice = 0.0;
    }

    private static void send(final JSONObject jsonObject) {
        // Every tracker in this class records under this one event name; the state code in the
        // properties tells the events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        // In debug mode the payload is also pretty-printed with JsonUtils and prefixed by a
        // decoded tip string.
        if (DebugConfig.isDebug()) {
            String keyword = StringDecoder.decode(new byte[]{}, new byte[]{});
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 格式化 JSON 输出，方便调试分析
            String content = tip + JsonUtils.formatJson(jsonObject.toString());
        }
    }
}
