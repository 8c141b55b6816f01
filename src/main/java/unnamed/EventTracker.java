/*
 * Records a funnel of app-launch milestones as JSON events, and as a singleton instance sends or
 * queues statistics requests built from device parameters. The static half keeps start timestamps,
 * AtomicBoolean guards that let each guarded milestone send once per process, and currentLevel,
 * the last milestone reached, which the reportEventBelow methods read to send a single drop-off
 * event. Every event starts from buildEvent and gets more fields from the add helpers before
 * trackEvent sends it. reportInteractionEnd sends only after reportSessionStart has run; an
 * earlier call is parked in pendingStartFlag and replayed when the session starts. The instance
 * half routes dispatch either into a pending list, when getConsentGiven is true, or to
 * JsonRequestManager2, and flushPending(false) rebuilds the base parameters and replays that list.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All funnel state is static, so every caller in the process shares one set of timestamps, guards
 * and currentLevel. Only the AtomicBoolean guards are atomic; the long and float fields are plain
 * writes.
 */
public class EventTracker {

    // 各阶段起点时间（毫秒），0 表示尚未记录
    public static long appStartMillis;
    /**
     * Set once by markResumeTime when reportLevel3_0 first sends. addTimingFields adds the time
     * since resume only while this is above zero.
     */
    public static long resumeStartMillis;
    /**
     * Set by markPageStart inside reportSessionStart. reportInteractionEnd turns it into a page
     * duration.
     */
    public static long pageStartMillis;
    /**
     * Set when the interaction-end event is sent. addSessionDuration measures from it in the later
     * drop-off events.
     */
    public static long interactionStartMillis;

    // 渠道来源
    public static String referrer = "";

    // 各事件的防重标记
    public static final AtomicBoolean pendingStartFlag   = new AtomicBoolean(false);
    /**
     * Set once by reportSessionStart. Until then reportInteractionEnd only parks its request in
     * pendingStartFlag.
     */
    public static final AtomicBoolean startedFlag        = new AtomicBoolean(false);
    /**
     * Guards reportInteractionEnd, so a session end, a page exit or the replay from
     * reportSessionStart sends it, whichever comes first.
     */
    public static final AtomicBoolean pageEndSentFlag    = new AtomicBoolean(false);
    /**
     * Shared by reportEventBelow7 and reportEventBelow8, so only one drop-off event of either kind
     * is sent per process.
     */
    public static final AtomicBoolean sentOnceFlag       = new AtomicBoolean(false);
    /**
     * Shared by the three reportMergedLevel4 methods, so only the first of them to run sends.
     */
    public static final AtomicBoolean mergedSentFlag     = new AtomicBoolean(false);
    /**
     * Shared by reportToggleLevel5_1 and reportToggleLevel5_2, so only the first of the two to run
     * sends.
     */
    public static final AtomicBoolean toggleSentFlag     = new AtomicBoolean(false);
    /**
     * Guards reportLevel5_0 alone, independent of the 5.1/5.2 guard.
     */
    public static final AtomicBoolean resumeSentFlag     = new AtomicBoolean(false);
    /**
     * Guards reportPageShown. It does not change currentLevel.
     */
    public static final AtomicBoolean pageShownFlag      = new AtomicBoolean(false);
    /**
     * Guards reportLevel3_0, so only its first call sends and starts the resume clock.
     */
    public static final AtomicBoolean visibilityFlag     = new AtomicBoolean(false);
    public static final AtomicBoolean stopSentFlag       = new AtomicBoolean(false);

    public static final String keyNameOne = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String keyNameTwo = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    // —— 级数（用于 reportEventBelow* 判定）——
    public static final float LEVEL_1_0   = 1.0f;
    public static final float LEVEL_2_0   = 2.0f;
    public static final float LEVEL_2_1   = 2.1f;
    public static final float LEVEL_2_2   = 2.2f;
    public static final float LEVEL_2_3   = 2.3f;
    public static final float LEVEL_2_4   = 2.4f;
    public static final float LEVEL_2_5   = 2.5f;
    /**
     * Levels are compared as floats, so the toggle sublevels do not sort by their digit groups.
     * For example 2.11 < 2.2 and 2.31 < 2.4, while 2.51 and 2.52 sit above 2.5. All of them stay
     * between 2.0 and 3.0.
     */
    public static final float LEVEL_2_11  = 2.11f;
    public static final float LEVEL_2_12  = 2.12f;
    public static final float LEVEL_2_21  = 2.21f;
    public static final float LEVEL_2_22  = 2.22f;
    public static final float LEVEL_2_31  = 2.31f;
    public static final float LEVEL_2_32  = 2.32f;
    public static final float LEVEL_2_41  = 2.41f;
    public static final float LEVEL_2_42  = 2.42f;
    public static final float LEVEL_2_51  = 2.51f;
    public static final float LEVEL_2_52  = 2.52f;

    public static final float LEVEL_3_0   = 3.0f;
    public static final float LEVEL_4_1   = 4.1f;
    public static final float LEVEL_4_2   = 4.2f;
    public static final float LEVEL_4_3   = 4.3f;
    public static final float LEVEL_5_1   = 5.1f;
    public static final float LEVEL_5_2   = 5.2f;

    public static final float LEVEL_6_0   = 6.0f;
    public static final float LEVEL_7_0   = 7.0f;
    public static final float LEVEL_8_0   = 8.0f;
    public static final float LEVEL_9_0   = 9.0f;
    public static final float LEVEL_10_0  = 10.0f;

    /**
     * Zero means no milestone has been reported yet. Each report writes its own level and does not
     * keep a maximum, so a later call with a lower level lowers it again, which changes what the
     * reportEventBelow checks decide.
     */
    public static float currentLevel = 0f;

    /**
     * Filled lazily by isEnabled from UserSettings. markDisabled forces it to false for every
     * later buildEvent.
     */
    public static Boolean cachedFlag = null;

    // =========================================================================
    // === 2.1 / 2.2 / 2.3 / 2.4 / 2.5 ========================================
    // =========================================================================

    public static void reportLevel2_2() {
        // This report has no guard, so every call sends another event with stage code 50. The
        // second string is empty, so addStringFields adds only the first field.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        currentLevel = LEVEL_2_2;
    }

    public static void reportLevel2_1() {
        // Same steps as reportLevel2_2 with the same stage code, and it ends at level 2.1.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        currentLevel = LEVEL_2_1;
    }

    public static void reportLevel2_3() {
        // Same steps as reportLevel2_2, and it ends at level 2.3.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        currentLevel = LEVEL_2_3;
    }

    public static void reportLevel2_5() {
        // Same steps as reportLevel2_2, and it ends at level 2.5.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        currentLevel = LEVEL_2_5;
    }

    public static void reportLevel2_4() {
        // Same steps as reportLevel2_2, and it ends at level 2.4.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        currentLevel = LEVEL_2_4;
    }

    // =========================================================================
    // === 2.11/2.12/2.21/2.22/2.31/2.32/2.41/2.42/2.51/2.52（on/off） =========
    // =========================================================================

    public static void reportToggleLevel2_11(boolean b) {
        // The on/off reports are unguarded and use stage code 51. The boolean chooses which of two
        // decoded strings goes into the second field.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                b ? StringDecoder.decode(new byte[]{-56,-95,-71,-34,-80,-71}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-53,-70,-89,-33,-113,-85}, new byte[]{}));
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        // True selects the first sublevel of the pair and false the second. For example,
        // reportToggleLevel2_11(false) leaves currentLevel at 2.12.
        if (b) currentLevel = LEVEL_2_11; else currentLevel = LEVEL_2_12;
    }

    public static void reportToggleLevel2_21(boolean b) {
        // Same pattern as reportToggleLevel2_11, with the pair 2.21/2.22.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                b ? StringDecoder.decode(new byte[]{-56,-95,-71,-34,-80,-71}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-53,-70,-89,-33,-113,-85}, new byte[]{}));
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        if (b) currentLevel = LEVEL_2_21; else currentLevel = LEVEL_2_22;
    }

    public static void reportToggleLevel2_31(boolean b) {
        // Same pattern as reportToggleLevel2_11, with the pair 2.31/2.32.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                b ? StringDecoder.decode(new byte[]{-56,-95,-71,-34,-80,-71}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-53,-70,-89,-33,-113,-85}, new byte[]{}));
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        if (b) currentLevel = LEVEL_2_31; else currentLevel = LEVEL_2_32;
    }

    public static void reportToggleLevel2_41(boolean b) {
        // Same pattern as reportToggleLevel2_11, with the pair 2.41/2.42.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                b ? StringDecoder.decode(new byte[]{-56,-95,-71,-34,-80,-71}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-53,-70,-89,-33,-113,-85}, new byte[]{}));
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        if (b) currentLevel = LEVEL_2_41; else currentLevel = LEVEL_2_42;
    }

    public static void reportToggleLevel2_51(boolean b) {
        // Same pattern as reportToggleLevel2_11, with the pair 2.51/2.52.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        addStringFields(json,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                b ? StringDecoder.decode(new byte[]{-56,-95,-71,-34,-80,-71}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-53,-70,-89,-33,-113,-85}, new byte[]{}));
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        if (b) currentLevel = LEVEL_2_51; else currentLevel = LEVEL_2_52;
    }

    // =========================================================================
    // === 3.0 ================================================================
    // =========================================================================

    public static void reportLevel3_0(boolean b) {
        // Only the first call ever passes this guard. Later calls are ignored even when they pass
        // a different boolean, because the flag is not reset anywhere here.
        if (visibilityFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
            currentLevel = LEVEL_3_0;
            // Starts the resume clock that addTimingFields uses for the later 5.x and 4.x events.
            // markResumeTime keeps the first value it stores.
            markResumeTime();
        }
    }

    // =========================================================================
    // === 5.x / 7.0 / 4.x ====================================================
    // =========================================================================

    public static void reportPageShown() {
        // Stage code 5 with no extra fields, and it leaves currentLevel unchanged.
        if (pageShownFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
        }
    }

    public static void reportLevel5_0() {
        // Uses its own guard, so it can send alongside reportPageShown, which uses the same stage
        // code.
        if (resumeSentFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
        }
    }

    public static void reportToggleLevel5_1(boolean b) {
        // The guard is shared with reportToggleLevel5_2. After either one sends, the other becomes
        // a no-op, so the level ends at 5.1 or 5.2, never both.
        if (toggleSentFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            // Timing is added before the boolean, so a key clash would let the boolean field win.
            addTimingFields(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
            currentLevel = LEVEL_5_1;
        }
    }

    public static void reportToggleLevel5_2(boolean b) {
        // Mirror of reportToggleLevel5_1, ending at level 5.2 when it is the first of the pair to
        // run.
        if (toggleSentFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addTimingFields(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
            currentLevel = LEVEL_5_2;
        }
    }

    public static void reportInteractionEnd() {
        // 会话尚未开始时先记下，待 reportSessionStart 补发
        if (!startedFlag.get()) {
            // Nothing is sent here and pageEndSentFlag stays false, so the replay from
            // reportSessionStart can still claim it.
            pendingStartFlag.set(true);
            return;
        }
        // Only the first call after the session has started sends. Every later one does nothing.
        if (pageEndSentFlag.compareAndSet(false, true)) {
            // Stored before the event is built, so later drop-off events measure their session
            // duration from this moment.
            interactionStartMillis = System.currentTimeMillis();

            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            addNetworkType(json);
            try {
                // The duration is added only when a page start was recorded. For example, a page
                // start at 10000 ms and now at 12500 ms gives 2500.
                if (pageStartMillis > 0) {
                    long duration = System.currentTimeMillis() - pageStartMillis;
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
                }
                addReferrer(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
            // At level 7.0, reportEventBelow7 no longer sends, while reportEventBelow8 still can.
            currentLevel = LEVEL_7_0;
        }
    }

    /**
     * Common route for the session-end, page-exit and replay paths, so all three share the single
     * pageEndSentFlag guard.
     */
    private static void forwardInteractionEnd() {
        reportInteractionEnd();
    }

    /**
     * The extras are merged after the base fields and before the timing fields. Extras can
     * therefore override base keys, and timing keys override extras.
     */
    public static void reportMergedLevel4_1(JSONObject extras) {
        if (mergedSentFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            mergeJson(json, extras);
            addTimingFields(json);
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
            currentLevel = LEVEL_4_1;
        }
    }

    /**
     * Same steps as reportMergedLevel4_1, and it ends at level 4.2 if it is first of the three.
     */
    public static void reportMergedLevel4_2(JSONObject extras) {
        if (mergedSentFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            mergeJson(json, extras);
            addTimingFields(json);
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
            currentLevel = LEVEL_4_2;
        }
    }

    /**
     * Same steps as reportMergedLevel4_1, and it ends at level 4.3 if it is first of the three.
     */
    public static void reportMergedLevel4_3(JSONObject extras) {
        if (mergedSentFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            mergeJson(json, extras);
            addTimingFields(json);
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
            currentLevel = LEVEL_4_3;
        }
    }

    // =========================================================================
    // === 低于指定级数时上报一次 ===============================================
    // =========================================================================

    public static void reportEventBelow7(@NonNull String state) {
        // Nothing is sent while no milestone has been reported, because the level starts at 0.
        if (currentLevel < LEVEL_1_0) return;
        // For example, a level of 5.1 sends, while 7.0 or above is skipped.
        if (currentLevel < LEVEL_7_0) {
            if (sentOnceFlag.compareAndSet(false, true)) {
                JSONObject json = buildEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                addTimingFields(json);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addReferrer(json);
                // The session duration appears only if the interaction-end event was sent earlier.
                addSessionDuration(json);
                SensorsAnalytics.trackEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        json);
            }
        }
    }

    public static void reportEventBelow8(@NonNull String state) {
        if (currentLevel < LEVEL_1_0) return;
        // Reaching interaction end (7.0) still qualifies here. Because of the shared guard,
        // though, nothing is sent if reportEventBelow7 already claimed it.
        if (currentLevel < LEVEL_8_0) {
            if (sentOnceFlag.compareAndSet(false, true)) {
                JSONObject json = buildEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                addTimingFields(json);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addReferrer(json);
                addSessionDuration(json);
                SensorsAnalytics.trackEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        json);
            }
        }
    }

    // =========================================================================
    // === 通用工具 ============================================================
    // =========================================================================

    public static boolean isEnabled() {
        // The first call reads UserSettings and caches the answer. Later setting changes are seen
        // only through markDisabled.
        if (cachedFlag == null) {
            cachedFlag = UserSettings.getInstance().isValueDefault();
        }
        return cachedFlag;
    }

    /**
     * Every event built after this call reports the enabled field as false.
     */
    public static void markDisabled() {
        cachedFlag = Boolean.FALSE;
    }

    public static void initStartTime() {
        // Zero means unset, so only the first call records the launch time that addTimingFields
        // subtracts.
        if (appStartMillis == 0) {
            appStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // 拼接结果未被使用
            String timestamp = StringDecoder.decode(new byte[]{}, new byte[]{}) + appStartMillis;
        }
    }

    public static void markResumeTime() {
        // Keeps only the first resume time, and it is called from reportLevel3_0.
        if (resumeStartMillis == 0) {
            resumeStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // 拼接结果未被使用
            String timestamp = StringDecoder.decode(
                    new byte[]{}, new byte[]{})
                    + resumeStartMillis;
        }
    }

    public static void markPageStart() {
        // Keeps only the first page-start time, and it is called from reportSessionStart before
        // any replayed interaction end.
        if (pageStartMillis == 0) {
            pageStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // 拼接结果未被使用
            String timestamp = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageStartMillis;
        }
    }

    /**
     * Every event begins with three fields: the type string, the int argument, and isEnabled().
     * Callers pass the int as a small stage code such as 1, 7 or 50.
     */
    @NonNull
    public static JSONObject buildEvent(@NonNull String eventType, int firstTimestamp) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstTimestamp);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled());
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still returned and the caller still
            // sends it.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Copies the source keys on top of the target, and a key already in the target is replaced. A
     * null on either side does nothing, and an exception stops the copy after the keys already
     * moved.
     */
    public static void mergeJson(JSONObject target, JSONObject source) {
        if (target == null || source == null) return;
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                target.put(key, value);
            }
        } catch (Exception ignored) { }
    }

    public static void addTimingFields(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) return;
        try {
            long now = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    now - appStartMillis);
            // The resume delta appears only after reportLevel3_0 has started the resume clock.
            if (resumeStartMillis > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        now - resumeStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addSessionDuration(@NonNull JSONObject jsonObject) {
        // Adds nothing until reportInteractionEnd has stamped interactionStartMillis.
        if (jsonObject == null) return;
        try {
            if (interactionStartMillis > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis() - interactionStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three decoded strings. The environment check takes precedence, and only when it
     * fails does canUseFeature decide between the other two.
     */
    public static void addNetworkType(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) return;
        String networkType;
        if (InstallSourceChecker.isSafeEnvironment(AppDialogUtils.getApplication())) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            networkType = UserSettings.getInstance().canUseFeature()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first non-empty value wins. For example, setReferrer("a") then setReferrer("b") keeps
     * "a", and empty or null values are ignored.
     */
    public static void setReferrer(String value) {
        if (TextUtils.isEmpty(referrer) && !TextUtils.isEmpty(value)) {
            referrer = value;
        }
    }

    /**
     * The field is omitted entirely while no referrer has been set.
     */
    public static void addReferrer(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (!TextUtils.isEmpty(referrer)) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each string goes under its own decoded key and is skipped when null or empty, so a call can
     * add zero, one or two fields.
     */
    public static void addStringFields(@NonNull JSONObject jsonObject, @NonNull String firstString, String secondString) {
        if (jsonObject == null) return;
        try {
            if (!TextUtils.isEmpty(firstString)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstString);
            }
            if (!TextUtils.isEmpty(secondString)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // === 会话入口 ============================================================
    // =========================================================================

    /**
     * 开始会话；若此前已有结束请求被挂起，则随后补发
     */
    public static void reportSessionStart() {
        // Only the first call starts the session. Later calls, including repeated lifecycle
        // callbacks, are ignored.
        if (startedFlag.compareAndSet(false, true)) {
            // Read before the event is built, so the start event records whether an end request
            // was parked.
            boolean shouldSendPageEnd = pendingStartFlag.get();
            JSONObject jsonObject = buildEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            addNetworkType(jsonObject);
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        shouldSendPageEnd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.trackEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jsonObject);
            currentLevel = LEVEL_6_0;
            // Must run before the replay below, so the replayed interaction-end event can carry a
            // page duration.
            markPageStart();
            // Replays an end request that arrived before the session started. reportInteractionEnd
            // now passes its startedFlag check.
            if (shouldSendPageEnd) {
                forwardInteractionEnd();
            }
        }
    }

    public static void reportSessionEnd() {
        // Identical to reportPageExit. Whichever runs first after the session starts is the one
        // that sends.
        forwardInteractionEnd();
    }

    public static void reportPageExit() {
        forwardInteractionEnd();
    }

    public static void reportLevel2_0() {
        // Unguarded, so every call sends stage code 2 and resets the level to 2.0.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        currentLevel = LEVEL_2_0;
    }

    public static void reportLevel1_0() {
        // Unguarded, so every call sends stage code 1 and resets the level to 1.0, the lowest
        // level at which drop-off events are allowed.
        JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsAnalytics.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json);
        currentLevel = LEVEL_1_0;
    }

    // ---- the tracker instance: events and data sent to the statistics host ----


    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Internal event record.
     */
    public class EventRecord {
        /**
         * Non-static inner class, so each record holds a reference to its EventTracker. Records
         * are created only by enqueue.
         */
        public String eventName;
        public String category;
        public JSONObject payload;

        public EventRecord(String n, String c, JSONObject d) {
            eventName = n;
            category = c;
            payload = d;
        }
    }

    public interface EventKeys {
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holder-class singleton: INSTANCE is built when Holder is first initialized, and JVM class
     * initialization runs that only once.
     */
    public static class Holder {
        private static final EventTracker INSTANCE = new EventTracker();

        private Holder() {
        }

        public static EventTracker getInstance() {
            long d = System.currentTimeMillis();
            EventTracker r = INSTANCE;
            long l = System.currentTimeMillis() - d;
            // Prints the measured milliseconds only when they exceed this constant. The same check
            // follows most of the instance methods below.
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    /**
     * Persisted config JSON. Every read and write below locks on this object so that
     * read-modify-write steps stay atomic.
     */
    private final ConfigStore store;

    /**
     * Read only by isSameDate.
     */
    private final PreferenceStore pendingStore;

    /**
     * Null until enqueue first runs. It holds events held back while getConsentGiven is true.
     */
    private List<EventRecord> pendingEvents;

    /**
     * Holds the Android ID. It must be set before buildBaseParams runs, because that method adds
     * it when non-empty.
     */
    private String appChannel = null;
    /**
     * An unmodifiable map, or null if the constructor skipped building it. flushPending(false)
     * rebuilds it.
     */
    private Map<String, Object> baseParams;

    private EventTracker() {
        // Base parameters are built up front only when getConsentGiven is false, which is the same
        // state in which dispatch sends instead of queuing.
        if (!(PrivacyConsentManager.getInstance().getConsentGiven())) {
            appChannel = DeviceInfo.getAndroidId(AppBootstrap2.getApplication());
            baseParams = buildBaseParams();
        }
        store = new ConfigStore();
        pendingStore = new PreferenceStore();
    }

    /**
     * Gathers a fixed value, SDK version name and code, OS release, brand, trimmed model, app
     * versionName, screen size and the Android ID into one map. The map is used as the base of
     * each statistics event.
     */
    private Map<String, Object> buildBaseParams() {
        long d = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<String, Object>();

        params.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // If the module lookup or a getter throws, all SDK fields are silently left out.
        try {
            SdkConfig2 sdkConfig = ModuleManager.getModule(SdkConfig2.class);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sdkConfig.getSdkVersionName());
            // The SDK version code is stored under two separate decoded keys.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sdkConfig.getSDKVersionCode());
            params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    sdkConfig.getSDKVersionCode()
            );
        } catch (Exception e) {
        }

        String osVersion = Build.VERSION.RELEASE;
        params.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                osVersion == null
                        ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : osVersion
        );

        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoUtils2.getNormalizedBrand());

        String model = Build.MODEL;
        // An empty or null model falls back to a decoded default instead of being left out.
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), model.trim());
        }
        // If the package lookup fails, the error is logged and the version key is omitted.
        try {
            PackageInfo info = AppBootstrap2.getApplication().getPackageManager()
                    .getPackageInfo(AppBootstrap2.getApplication().getPackageName(),
                            0);
            params.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    info.versionName
            );
        } catch (Exception e) {
            LogUtil.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logThrowable(TAG, e);
        }

        DisplayMetrics metrics =
                AppBootstrap2.getApplication().getResources().getDisplayMetrics();
        // Starts from the display metrics size, which the real-size lookup may replace.
        int physicalWidth = metrics.widthPixels;
        int physicalHeight = metrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager)
                    AppBootstrap2.getApplication().getSystemService(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
            ).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // getRealSize needs API 17 or newer. On older devices the metrics size is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                physicalWidth = realSize.x;
                physicalHeight = realSize.y;
            }
            // DeviceInfoUtils2 chooses between width and height according to the rotation, and
            // stores the result under two keys.
            params.put(StringDecoder.decode(
                    new byte[]{9, 66, 86, 74, 81, 83, 89, 107, 79, 94, 73, 69, 93},
                    new byte[]{}), DeviceInfoUtils2.selectIfNotZeroOrTwo(
                    rotation, physicalWidth, physicalHeight
            ));
            params.put(StringDecoder.decode(
                    new byte[]{9, 66, 86, 74, 81, 83, 89, 107, 80, 82, 68, 86, 93, 76},
                    new byte[]{}), DeviceInfoUtils2.selectByMode(
                    rotation, physicalWidth, physicalHeight
            ));
        } catch (Exception e) {
            // If the window lookup fails, the unrotated sizes go under two other keys instead.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), physicalWidth);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), physicalHeight);
        }
        if (!TextUtils.isEmpty(appChannel)) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appChannel);
        }
        // Wrapped as unmodifiable, so the shared map cannot be altered. Each event copies it into
        // a fresh JSONObject.
        Map<String, Object> result = Collections.unmodifiableMap(params);
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The path for events that need no result callbacks.
     */
    private void dispatchEvent(String eventName, String category, JSONObject payload) {
        long d = System.currentTimeMillis();
        dispatch(eventName, category, payload, null, null);
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatch(String eventName, String category, JSONObject payload,
                          Callbacks.SuccessListener<JSONObject> listener,
                          Callbacks.ErrorListener errorListener) {
        long d = System.currentTimeMillis();
        // When getConsentGiven is true, the event is queued for flushPending instead of sent, and
        // its callbacks are dropped.
        if (PrivacyConsentManager.getInstance().getConsentGiven()) {
            enqueue(eventName, category, payload);
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // The event name selects one of three paths: a statistics event with full base
            // parameters, a POST, or a GET. Any other name is dropped.
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(eventName)) {
                // Fields are layered in order: base parameters, then stored config under the store
                // lock, then the payload.
                JSONObject eventObj = new JSONObject(baseParams);
                try {
                    synchronized (store) {
                        DeviceInfoUtils2.copyJsonFields(store.getConfig(), eventObj);
                    }
                } catch (Throwable e) {
                    long l = System.currentTimeMillis() - d;
                    if (l > 1716177178505L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                DeviceInfoUtils2.copyJsonFields(payload, eventObj);
                String currentNetwork =
                        NetworkInfoHelper.getNetworkName(AppBootstrap2.getApplication());
                // One boolean field tells whether the network name matches a decoded value, and
                // the next field stores the name itself.
                eventObj.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        currentNetwork.equals(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}))
                );
                eventObj.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        currentNetwork
                );
                long timeNow = System.currentTimeMillis();
                eventObj.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        isSameDate(timeNow)
                );
                // When the event already has this key and the base parameters hold it, the base
                // value is written back over it.
                if (eventObj.has(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                        && baseParams.containsKey(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))) {
                    eventObj.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            baseParams.get(StringDecoder
                                    .decode(new byte[]{},
                                            new byte[]{}))
                    );
                }
                JsonRequestManager2.getInstance()
                        .sendRequest(category, eventObj);

            } else {
                // The POST and GET paths carry only the payload fields, without base parameters or
                // config.
                JSONObject obj = new JSONObject();
                DeviceInfoUtils2.copyJsonFields(payload, obj);
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(eventName)) {
                    JsonRequestManager2.getInstance()
                            .postJson(obj, listener, errorListener);
                } else {
                    if (StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(eventName)) {
                        JsonRequestManager2.getInstance()
                                .getJson(obj, listener, errorListener);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void enqueue(
            String eventName, String category, JSONObject payload
    ) {
        long d = System.currentTimeMillis();
        // Created on first use, so pendingEvents is null until something has been queued.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<EventRecord>();
        }
        try {
            synchronized (pendingEvents) {
                // The payload reference itself is stored. Changes the caller makes after this call
                // show up when the record is replayed.
                pendingEvents.add(
                        new EventRecord(eventName, category, payload)
                );
            }
        } catch (Throwable e) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static EventTracker getInstance() {
        long d = System.currentTimeMillis();
        // Both getInstance methods return the same Holder singleton.
        EventTracker r = Holder.getInstance();
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178504L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private boolean isSameDate(long timestamp) {
        long d = System.currentTimeMillis();
        String result = pendingStore.getValue();
        // An empty stored value counts as the same date, so the field is true.
        if (TextUtils.isEmpty(result)) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Created lazily with a decoded pattern and the default locale. The object is then reused
        // by every later call.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    Locale.getDefault()
            );
        }
        // True only when the stored string equals the formatted timestamp exactly.
        boolean eq = result.equals(dateFormat.format(timestamp));
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eq;
    }

    private SimpleDateFormat dateFormat;

    public void trackEvent(String category) {
        long d = System.currentTimeMillis();
        // Sends on the statistics path with an empty payload, so only base parameters and config
        // fields are sent.
        dispatchEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                category,
                new JSONObject()
        );
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventWithData(String category, JSONObject payload) {
        long d = System.currentTimeMillis();
        // Like trackEvent, but the payload fields are added on top of the base parameters and
        // config.
        dispatchEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                category, payload
        );
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void track(JSONObject payload) {
        long d = System.currentTimeMillis();
        // Passes a null category, so the request manager gets no category for this event.
        dispatchEvent(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                null, payload
        );
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendData(JSONObject payload,
                         Callbacks.SuccessListener<JSONObject> listener,
                         Callbacks.ErrorListener errorListener) {
        long d = System.currentTimeMillis();
        // The only caller that passes result callbacks. If the event is queued, those callbacks
        // are dropped.
        dispatch(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                null, payload, listener, errorListener
        );
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void mergeData(JSONObject data) {
        long d = System.currentTimeMillis();
        // A null argument leaves the stored config untouched.
        if (data == null) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Read, merge and save happen under one lock, so concurrent merges cannot overwrite
            // each other.
            synchronized (store) {
                JSONObject target = store.getConfig();
                DeviceInfoUtils2.mergeJsonIgnoreCase(data, target);
                store.saveConfig(target);
            }
        } catch (Throwable e) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178504L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removeKey(String key) {
        long d = System.currentTimeMillis();
        try {
            // Removing a key that is absent still saves the config unchanged.
            synchronized (store) {
                JSONObject obj = store.getConfig();
                obj.remove(key);
                store.saveConfig(obj);
            }
        } catch (Throwable e) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178504L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getData() {
        long d = System.currentTimeMillis();
        JSONObject config;
        try {
            synchronized (store) {
                // The lock covers only the read, so the caller receives whatever getConfig
                // returns, with no further locking.
                config = store.getConfig();
            }
        } catch (Throwable e) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178504L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public void flushPending(boolean checkConsent) {
        long d = System.currentTimeMillis();
        // With true, nothing happens and queued events stay queued.
        if (!checkConsent) {
            // The ID and base parameters are refreshed first, so replayed statistics events carry
            // them.
            appChannel = DeviceInfo.getAndroidId(AppBootstrap2.getApplication());
            baseParams = buildBaseParams();
            if (pendingEvents != null) {
                try {
                    synchronized (pendingEvents) {
                        for (EventRecord record : pendingEvents) {
                            // Each record goes back through dispatch, which checks getConsentGiven
                            // again.
                            dispatchEvent(
                                    record.eventName, record.category, record.payload
                            );
                        }
                        // The list is cleared only after every record was dispatched. If one
                        // throws, the whole list is kept and the error rethrown.
                        pendingEvents.clear();
                    }
                } catch (Throwable e) {
                    long l = System.currentTimeMillis() - d;
                    if (l > 1716177178505L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reset() {
        long d = System.currentTimeMillis();
        try {
            synchronized (store) {
                // Replaces the stored config with an empty object, so later statistics events
                // carry no config fields.
                store.saveConfig(new JSONObject());
            }
        } catch (Throwable e) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
