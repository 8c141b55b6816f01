/*
 * Keeps one ad controller per position id for one activity, loading it through the component
 * manager's ad provider and driving prepare, show, hide and stop from JSON parameters.
 * loadComponent registers the controller along with a listener that turns each ad event into a
 * numeric code inside a JSON string handed to the caller's callback. Loaded state in loadedFlags
 * gates showIfLoaded, and runWhenLoaded parks a runnable in pendingCallbacks that a not-ready show
 * failure later runs. A static busy flag and timestamp, shared by every instance, track whether an
 * ad is on screen and when the last one closed. loadComponent must run for an id before the other
 * calls can find its controller.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面拥有的对象
 */
public class ComponentLoader {
    /**
     * Activity given at construction; ads are prepared and loaded against it, and it is the
     * fallback when no top activity is found.
     */
    private Activity activity;
    /**
     * Controllers by position id, filled only by loadComponent; every other public method looks
     * ids up here and does nothing for an unknown id.
     */
    private HashMap<String, AdBaseController> components = new HashMap<>();
    /**
     * Per-id loaded state: reset to false on each loadComponent call and set true by onAdLoaded;
     * showIfLoaded shows only when it is true.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Runnables parked by runWhenLoaded, at most one per id because a newer one replaces the old;
     * removed when the ad shows or when a not-ready show failure runs it.
     */
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();
    private boolean disabled;                   // 调用 disable 后不再执行排队和展示操作

    private final static String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static, so shared by all loaders: time in milliseconds of the last close that ended a busy
     * period; stays 0 until then.
     */
    private static long lastTime = 0;
    /**
     * Static busy flag: set when any ad shows, cleared when it closes or fails to show for a
     * reason other than not ready.
     */
    private static boolean busy;

    public ComponentLoader(Activity act) {
        activity = act;
    }

    public void disable() {
        disabled = true;
    }

    /**
     * Parks run for the id and asks its controller to prepare, on the main thread. Null params or
     * an id with no controller drop the call without storing run.
     */
    public void runWhenLoaded(JSONObject params, Runnable run) {
        if (params == null) {
            return;
        }
        if (components == null) {
            return;
        }
        final String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdBaseController component = components.get(id);
        if (component != null) {
            // The work is posted, so the disabled check happens when it runs, not at this point.
            MainThreadRunner.runOnMainThread(() -> queueCallback(id, run, component), false);
        }
    }

    /**
     * Runs on the main thread; after disable() it neither stores the runnable nor prepares the
     * controller.
     */
    private void queueCallback(String id, Runnable run, final AdBaseController component) {
        if (disabled) {
            return;
        }
        // Stored before prepare so that a not-ready show failure reported by the listener can find
        // it.
        pendingCallbacks.put(id, run);
        component.prepare(activity);
    }

    /**
     * Shows the controller for the id only if its latest load reported onAdLoaded; otherwise the
     * call is silently ignored. A missing load-type entry reads as 0, which takes the direct show
     * path in dispatchShow.
     */
    public void showIfLoaded(JSONObject params) throws JSONException {
        if (components == null) {
            return;
        }
        final String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int loadAdType = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdBaseController component = components.get(id);
        if (component != null) {
            if (Boolean.TRUE.equals(loadedFlags.get(id))) {
                MainThreadRunner.runOnMainThread(() -> dispatchShow(loadAdType, params, component), false);
            }
        }
    }

    /**
     * Returns true only when the id is non-empty and has a controller; null params, an empty id or
     * an unknown id give false.
     */
    public boolean stopComponent(JSONObject param) {
        if (param == null) {
            return false;
        }
        final String id = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            final AdBaseController component = components.get(id);
            if (component != null) {
                component.stop();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup rules and return values as stopComponent, but hides the controller instead.
     */
    public boolean hideComponent(JSONObject param) {
        if (param == null) {
            return false;
        }
        final String id = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            final AdBaseController component = components.get(id);
            if (component != null) {
                component.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Main-thread half of showIfLoaded; drops the show if disable() was called in between.
     */
    private void dispatchShow(int loadAdType, JSONObject params, final AdBaseController component) {
        if (disabled) {
            return;
        }
        // Prefers the activity now on top, so the ad opens over the current screen, and falls back
        // to the owning activity.
        Activity act = ActivityUtils.getTopActivity();
        if (act == null) {
            act = activity;
        }
        // Type 1 shows through the provider; any other value sets the hot-splash flag from params,
        // default false, and shows the controller directly.
        if (loadAdType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(act, params, component);
        } else {
            final boolean isHotSplash = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            component.getConfig().setHotSplash(isHotSplash);
            component.show(act);
        }
    }

    /**
     * Creates and registers a controller for the id on the first call, or reuses the stored one;
     * either way the loaded state is reset first. Returns null for null params. Each event of a
     * newly created controller reaches callback as customParams serialized to a string.
     */
    public AdBaseController loadComponent(JSONObject params, final AdCallback3 callback) throws JSONException {
        if (params == null) {
            return null;
        }
        if (components == null) {
            return null;
        }
        String id = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdBaseController component;

        // Built once per new controller and captured by the listener, so entries added by one
        // event stay in the object for later events.
        final JSONObject customParams = new JSONObject();
        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        component = components.get(id);
        // Reset even when reusing, so showIfLoaded waits for the next onAdLoaded.
        loadedFlags.put(id, false);
        if (component == null) {
            AdRequest adRequest = new AdRequest();
            adRequest.setActivity(activity);
            adRequest.setPositionId(id);
            AdListener3 listener = new AdListener3() {
                @Override
                public void onAdLoaded() {
                    // Marks the id showable before telling the caller, so a show requested from
                    // inside the callback passes the check.
                    loadedFlags.put(id, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        // Event codes sent to the caller: 1 loaded, 2 load failed, 3 clicked, 4
                        // showed, 5 show failed, 6 closed, 7 video finished, 8 video skipped, 9
                        // reward finished, 10 stimulate success.
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        // A JSONException here is only printed, and the event is then not
                        // delivered.
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that ends a busy period updates lastTime; a close while not
                    // busy leaves it unchanged.
                    if (isBusy()) {
                        busy = false;
                        lastTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Once the ad has shown, the parked runnable is discarded without running.
                    if (pendingCallbacks.get(id) != null) {
                        pendingCallbacks.remove(id);
                    }

                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the callback, so code inside the callback still sees the previous
                    // busy value.
                    busy = true;
                    // Show, exposure and position are reported to the statistics service only when
                    // the channel starts with the given prefix.
                    if (SplashConfig.channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensorsMustangAD = SensorsMustangAD.Companion;
                        sensorsMustangAD.getInstance().reportShow(components.get(id));
                        sensorsMustangAD.getInstance().reportExposure(components.get(id));
                        sensorsMustangAD.getInstance().reportPosition(components.get(id), id);
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.call(customParams.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(final ApiResult result) {
                    super.onAdShowFailed(result);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A not-ready failure is not reported to the caller: the runnable parked by
                    // runWhenLoaded runs once and is removed, and busy is left as it was. Any
                    // other failure reports code 5 with the result message and clears busy.
                    if (result.getCode() == ComponentManager.Companion.getInstance().getErrorCodes().getNotReadyCode()) {
                        Runnable run = pendingCallbacks.get(id);
                        if (run != null) {
                            run.run();
                            pendingCallbacks.remove(id);
                        }
                    } else {
                        try {
                            customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getMessage());
                            callback.call(customParams.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        busy = false;
                    }
                }
            };

            // A missing load type reads as -1 here, so only an explicit 1 takes the custom-size
            // path.
            final int loadAdType = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (loadAdType == 1) {
                // Size ratios relative to the screen, with -1 meaning absent; both must be
                // present, or the plain loadAd path below is used.
                double scrW = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double scrH = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (scrW != -1 && scrH != -1) {
                    FrameLayout adContainer = new FrameLayout(activity);
                    adContainer.setLeft(0);
                    // Example: a ratio of 0.5 on a 1080-pixel-wide screen gives a right edge of
                    // 540; the cast truncates any fraction.
                    adContainer.setRight((int) (ScreenUtils.getScreenWidth() * scrW));
                    adContainer.setTop(0);
                    adContainer.setBottom((int) (ScreenUtils.getScreenHeight() * scrH));
                    adRequest.setContainer(adContainer);
                    // This path stores and returns the controller before the component.load() call
                    // at the end of the method.
                    component = ComponentManager.Companion.getInstance().getAdProvider().loadCustomSizeAd(activity, adRequest, listener);
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
                    components.put(id, component);
                    return component;
                }
            }
            component = ComponentManager.Companion.getInstance().getAdProvider().loadAd(adRequest, listener);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
            components.put(id, component);
        }

        // Runs both for a controller just made on the plain path and for a reused one, so a
        // repeated call for a known id loads it again.
        component.load();
        return component;
    }

    /**
     * Time of the last close that ended a busy period, or 0 if none has happened since the class
     * loaded.
     */
    public static long getLastTime() {
        return lastTime;
    }

    public static boolean isBusy() {
        return busy;
    }

}
