/*
 * Obtains a device fingerprint token from the TDRisk SDK and hands it to listeners that are
 * waiting for it. init starts the SDK on a worker thread and produces two results: one from the
 * asynchronous callback and one from the synchronous getBlackBox call. Both go to deliverResult,
 * which runs on the main thread and notifies queued listeners with the first non-empty token.
 * requestToken answers at once from those in-memory results or from a locally stored token under
 * seven days old. Otherwise it queues the listener and schedules a delayed fallback that delivers
 * whatever is available then. The static fields, the resultReady flag and the listener list are
 * shared by all these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备指纹管理类
 * 负责获取和管理设备指纹token，以及处理token更新
 */
public class BlackBoxManager {
    /**
     * Tag for the log calls in this class, except the one inside the SDK callback, which decodes
     * its own tag.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 回调接口，用于通知token获取结果
    public interface BlackBoxListener {
        /**
         * Runs on the main thread when called from deliverResult or the delayed fallback, or
         * directly on the caller's thread when requestToken can answer at once. The token may be
         * empty.
         */
        void onTokenReady(String token);
    }

    /**
     * Base for every elapsed time that is logged and reported. init resets it, so times are
     * measured from the latest init call.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Last token handed to listeners. Each delivery path writes it and getToken reads it.
     */
    private static String cachedToken;
    /**
     * Token from the SDK's asynchronous callback, tagged SOURCE_CACHE. readCachedToken prefers it
     * over fallbackResult.
     */
    public static Pair<String, Integer> primaryResult;
    /**
     * Token from the synchronous TDRisk.getBlackBox call, tagged SOURCE_LOCAL.
     */
    public static Pair<String, Integer> fallbackResult;
    /**
     * Listeners waiting for a token. The copy-on-write list lets the main thread iterate while
     * requestToken adds from another thread, and it is cleared after each notification.
     */
    private static final List<BlackBoxListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered. requestToken clears it and each delivery
     * path sets it, so deliverResult notifies only while it is false.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Set by the first deliverResult that reaches the main thread and never cleared, so the timed
     * report is sent at most once while the class is loaded.
     */
    private static final AtomicBoolean initDone = new AtomicBoolean(false);

    // 数据来源标识
    public static final int SOURCE_NONE = -1;
    /**
     * Source tags passed to AdEventReporter2: 0 for the callback token, 1 for the synchronous
     * token, and -1 for reports from the delivery paths.
     */
    public static final int SOURCE_CACHE = 0;
    public static final int SOURCE_LOCAL = 1;

    /**
     * 初始化设备指纹采集
     * @param appContext 应用上下文
     */
    public static void init(Context appContext) {
        // The SDK options are built on the caller's thread. SDK initialisation and both token
        // fetches then run inside ThreadUtils2.runAsync, so init returns without waiting for a
        // token.
        long taskStartTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Resetting this here makes every later elapsed time relative to this init call.
        startTime = SystemClock.elapsedRealtime();

        String partnerCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The options turn off installed-package listing and sensor collection.
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(partnerCode)
                .appKey(appKey)
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        ThreadUtils2.runAsync(() -> {
            long asyncStartTime = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(appContext, builder);
            } catch (Exception e) {
                // An init failure is shown as a toast only in debug mode. Execution still goes on
                // to the token requests below.
                if (AppBootstrap2.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            // Asynchronous path: the reported token is recorded as primaryResult, delivered,
            // stored when non-empty, and sent to the server.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBoxToken) {
                    long taskStartTime = System.currentTimeMillis();
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBoxToken);

                    // This is set before delivery so that a delayed fallback in requestToken
                    // running later can read this token through readCachedToken.
                    primaryResult = new Pair<>(blackBoxToken, SOURCE_CACHE);
                    publishResult(blackBoxToken, SOURCE_CACHE, startTime);

                    // Only non-empty tokens are saved, so an empty callback leaves the stored
                    // token untouched.
                    if (!TextUtils.isEmpty(blackBoxToken)) {
                        TokenStore.saveToken(blackBoxToken);
                    }

                    // The server request is made with the token whether or not it is empty.
                    new ServerRequest(appContext).requestWithParam(blackBoxToken, null, null);
                    long taskEndTime = System.currentTimeMillis();
                    // This printout, like the others in this class, fires only when a duration
                    // exceeds the constant threshold.
                    if (taskEndTime - taskStartTime > 1716177178501L) {
                        System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            try {
                // Synchronous path: asks the SDK for its current token right away. If the callback
                // already delivered a non-empty token for this request, deliverResult finds
                // resultReady set and does not notify again.
                String currentToken = TDRisk.getBlackBox();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentToken);

                fallbackResult = new Pair<>(currentToken, SOURCE_LOCAL);
                // This calls deliverResult directly, which has the same effect as publishResult
                // without its timing wrapper.
                deliverResult(currentToken, SOURCE_LOCAL, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long asyncEndTime = System.currentTimeMillis();
            if (asyncEndTime - asyncStartTime > 1716177178502L) {
                System.out.println(asyncEndTime - asyncStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的token
     * @return token字符串，如果未获取到则返回null
     */
    public static String getToken() {
        // Returns null until some delivery path has run, because cachedToken is only set there.
        long taskStartTime = System.currentTimeMillis();
        String result = cachedToken;
        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False between a requestToken call that queued its listener and the delivery that answers it.
     */
    public static boolean isResultReady() {
        long taskStartTime = System.currentTimeMillis();
        boolean result = resultReady.get();
        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取token，立即或延迟后通过回调返回
     * @param listener 回调接口，用于接收token结果
     */
    public static void requestToken(final BlackBoxListener listener) {
        long taskStartTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        // Clearing the flag first marks a new request as pending, so the next deliverResult with a
        // non-empty token will notify again.
        resultReady.set(false);
        // A null listener ends the request at once and marks it answered. This also makes any
        // pending delayed fallback return without notifying.
        if (listener == null) {
            resultReady.set(true);
            long taskEndTime = System.currentTimeMillis();
            if (taskEndTime - taskStartTime > 1716177178502L) {
                System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The in-memory SDK result comes first. readCachedToken returns an empty string if neither
        // SDK path has produced one yet.
        String token = readCachedToken();

        if(TextUtils.isEmpty(token)) {
            long save = TokenStore.getSaveTime();
            // 本地保存的token七天内有效
            if(System.currentTimeMillis() - save < 7 * 24 * 3600 * 1000L) {
                token = TokenStore.getToken();
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            } else {
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The counter is set through updateTimestamp and passed below as the second argument to
        // postWorkerDelayed.
        long counter = TokenStore.getCounter();
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);

        // Waits only when there is no token and the counter is non-zero. With a zero counter the
        // listener is answered at once, possibly with an empty token.
        if(TextUtils.isEmpty(token) && counter != 0)
        {
            // Queued so that deliverResult can answer it if a non-empty SDK token arrives before
            // the delayed task runs.
            listeners.add(listener);

            ThreadUtils2.postWorkerDelayed(() -> {

                long subscribeStartTime = System.currentTimeMillis();
                // Skips the fallback when deliverResult already answered this request (resultReady
                // is set) or the queue is empty.
                if(resultReady.get() || listeners.size() < 1)
                {
                    long subscribeEndTime = System.currentTimeMillis();
                    if(subscribeEndTime - subscribeStartTime > 1716177178502L)
                        System.out.println(subscribeEndTime - subscribeStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Fallback delivery on the main thread: every queued listener gets whatever
                // readCachedToken returns at this moment, even an empty string.
                ThreadUtils2.runOnMainThread(() -> {
                    long callbackStartTime = System.currentTimeMillis();
                    resultReady.set(true);
                    String token1 = readCachedToken();
                    cachedToken = token1;
                    for (BlackBoxListener l : listeners) {
                        l.onTokenReady(token1);
                    }
                    LogUtil.i(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + token1 +  StringDecoder.decode(new byte[]{}, new byte[]{}) + listeners.size());
                    // The list is cleared after the loop so that each queued listener is answered
                    // once.
                    listeners.clear();
                    AdEventReporter2.reportState(!android.text.TextUtils.isEmpty(token1), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
                    long callbackEndTime = System.currentTimeMillis();
                    if(callbackEndTime - callbackStartTime > 1716177178502L)
                        System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
                long subscribeEndTime = System.currentTimeMillis();
                if(subscribeEndTime - subscribeStartTime > 1716177178502L)
                    System.out.println(subscribeEndTime - subscribeStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, counter);
        }
        else
        {
            // Immediate answer on the caller's thread. The token comes from memory or local
            // storage and is empty when neither had one and the counter is zero.
            resultReady.set(true);
            cachedToken = token;
            listener.onTokenReady(token);
            AdEventReporter2.reportState(!android.text.TextUtils.isEmpty(token), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
            LogUtil.i(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
        }

        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value that requestToken later reads back through TokenStore.getCounter to
     * schedule its fallback.
     */
    public static void updateTimestamp(long timestamp) {
        long taskStartTime = System.currentTimeMillis();
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
        TokenStore.setCounter(timestamp);

        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取缓存的token
     * 按照优先级顺序返回可用的token
     * @return 可用的token，如果都没有则返回空字符串
     */
    private static String readCachedToken() {
        // Prefers primaryResult over fallbackResult, and each successful read also reports that
        // pair's source. For example, with only fallbackResult set, it returns that token and
        // reports source 1.
        String returnString = "";
        long taskStartTime = System.currentTimeMillis();

        if(primaryResult != null){
            AdEventReporter2.reportState(true, primaryResult.second, SystemClock.elapsedRealtime() - startTime);
            returnString = primaryResult.first;
        } else if(fallbackResult != null){
            AdEventReporter2.reportState(true, fallbackResult.second, SystemClock.elapsedRealtime() - startTime);
            returnString = fallbackResult.first;
        }

        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnString;
    }

    /**
     * 通知所有监听器token已准备就绪
     * 确保只通知一次
     */
    public static void publishResult(String blackBoxToken, int sourceCode, long startTimestamp) {
        // Entry point used by the SDK callback; it forwards its arguments unchanged to
        // deliverResult.
        long taskStartTime = System.currentTimeMillis();
        // 使用统一的结果推送方法
        deliverResult(blackBoxToken, sourceCode, startTimestamp);

        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 统一的结果推送方法
     * @param blackBoxToken token字符串
     * @param dataSource 数据来源
     * @param initStartTime 初始化开始时间
     */
    private static void deliverResult(final String blackBoxToken, final int dataSource, final long initStartTime) {
        // All work is posted to the main thread, so the checks on resultReady and listeners happen
        // in the order the posts run. Notification needs a non-empty token, at least one queued
        // listener and no earlier answer for this request.
        long taskStartTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> {
            long subscribeStartTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(blackBoxToken) && listeners.size() > 0 && !resultReady.get()) {
                resultReady.set(true);
                cachedToken = blackBoxToken;
                for (BlackBoxListener l : listeners) {
                    l.onTokenReady(blackBoxToken);
                }
                listeners.clear();
                AdEventReporter2.reportState(!android.text.TextUtils.isEmpty(blackBoxToken), SOURCE_NONE, SystemClock.elapsedRealtime() - initStartTime);
                LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBoxToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSource);
            }

            // The timed report below is sent only by the first deliverResult to run, whatever its
            // token and whether or not anyone was listening.
            if (initDone.get()) {
                long subscribeEndTime = System.currentTimeMillis();
                if(subscribeEndTime - subscribeStartTime > 1716177178502L)
                    System.out.println(subscribeEndTime - subscribeStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            initDone.set(true);
            // The duration is measured from the start time passed in, which init supplies as
            // startTime.
            long duration = SystemClock.elapsedRealtime() - initStartTime;
            AdEventReporter2.reportTimedFlag(false, duration, dataSource);

            long subscribeEndTime = System.currentTimeMillis();
            if(subscribeEndTime - subscribeStartTime > 1716177178502L)
                System.out.println(subscribeEndTime - subscribeStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });

        long taskEndTime = System.currentTimeMillis();
        if (taskEndTime - taskStartTime > 1716177178502L) {
            System.out.println(taskEndTime - taskStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
