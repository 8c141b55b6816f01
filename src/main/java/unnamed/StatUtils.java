/*
 * Static helpers for a statistics pipeline: createStat builds a Stat stamped with a fresh unique
 * id and the TimeSync time, and buildStatsJson later gathers a list of Stats into one JSON object,
 * adding a batch-wide id, a caller value and each stat's age measured against the current TimeSync
 * time. parseStringList pulls one string field out of every object in a JSON array. createHandler
 * and createHandlerWithCallback start a dedicated HandlerThread and return a Handler bound to its
 * looper. The class holds no state, and each method measures its own run time before returning.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据收集库工具类
 *
 */
public final class StatUtils {

    /**
     * 将 json 中的 json 数组转为字符串列表并返回，如果没有，则返回 null
     *
     * @param json json
     * @return json 对应的字符串列表
     */
    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        // Start time for the elapsed-time check made before each return.
        long currentTimeMillis = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178126L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // optJSONArray gives null both when the key is absent and when its value is not an array,
        // so both cases reach the null branch below.
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty array is treated like a missing one, so callers get either null or a list with
        // at least one entry, never an empty list.
        if (array == null || array.length() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178126L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The list is presized to the array length, since exactly one entry is added per element.
        List<String> result = new ArrayList<>(array.length());
        for (int index = 0; index < array.length(); index++) {
            JSONObject value = array.optJSONObject(index);
            // optString converts a non-string value under the key to its text form instead of
            // failing.
            result.add(value.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建 HandlerThread 并获取它的 Handler 并返回
     *
     * @param name     线程名称
     * @param callback 运行回调
     * @return handler
     */
    @NonNull
    public static Handler createHandlerWithCallback(@NonNull String name, @Nullable Handler.Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The thread is created fresh on every call and keeps running after return; it is
        // reachable only through the returned handler's looper, which is where it must be quit.
        final HandlerThread handlerThread = new HandlerThread(name);
        // start must come before getLooper, because getLooper waits for a started thread to
        // prepare its looper and returns null for a thread that was never started.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * 将多个 Stat 拼接成一个 JSON，用于上传多条日志
     * 每条 Stat 的内容中会写入本次生成的会话 ID、传入的 statsSetValue 以及该 Stat 自身的 sessionId，
     * 并附带当前时间与 Stat 缓存时间的差值
     *
     * @param stats         日志
     * @param statsSetValue 写入每条日志内容的值
     * @return 被拼接好的新 json，拼接失败时返回 null
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> stats, long statsSetValue) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject dataJson = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // The server time is read once, so every entry's age in this batch is measured against
            // the same instant.
            long serverTime = TimeSync.getServerTime();
            // One id is shared by every entry of this batch, while each entry also keeps the
            // stat's own sessionId from createStat.
            String sessionId = IdGenerator.createUniqueId();
            // stats must not be null; a NullPointerException here is not caught. An empty list
            // skips the loop and still yields an object holding an empty array.
            for (Stat stat : stats) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject content;
                if (TextUtils.isEmpty(stat.content)) {
                    content = new JSONObject();
                } else {
                    // Malformed content throws JSONException, which leaves the loop and skips the
                    // put at the end of the try block. For example, with three stats where the
                    // second is malformed, none are returned and the method gives null.
                    content = new JSONObject(stat.content);
                }
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statsSetValue);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // Age is the current server time minus the time stored by createStat; for example,
                // a stat cached at 1000 and built at 4000 gets 3000, in TimeSync's units.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);
                jsonArray.put(json);
            }
            // The array is stored only after every stat has been added, so its key is present only
            // when the whole loop succeeded.
            dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // This key check decides the result: the object is returned only if the array was stored,
        // otherwise null.
        if (dataJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178126L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dataJson;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called from buildStatsJson with a decoded prefix followed by the exception text.
     */
    public static void logError(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建 Stat
     *
     * @param eventName Stat 的名字
     * @param content   Stat 的内容
     * @return Stat
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long currentTimeMillis = System.currentTimeMillis();
        Stat stat = new Stat();
        // A new unique id on every call, so two stats with the same event name still get different
        // sessionIds.
        stat.sessionId = IdGenerator.createUniqueId();
        stat.eventName = eventName;
        // Null content is stored as an empty string, which buildStatsJson treats via
        // TextUtils.isEmpty by starting from a new empty JSON object.
        stat.content = content == null ? "" : content.toString();
        // The creation time from TimeSync, later subtracted from the batch time in buildStatsJson
        // to give each stat's age.
        stat.statCacheTime = TimeSync.getServerTime();
        // Both flags start false for every newly created stat.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * 获取一个 HandlerThread，并返回里面的 Handler
     *
     * @param name 线程名字
     * @return Handler
     */
    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a null callback, messages go to the Handler's own handleMessage, while posted
        // Runnables still run on the new thread.
        Handler handler = createHandlerWithCallback(name, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
