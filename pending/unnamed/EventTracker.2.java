package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Internal event record.
     */
    public class EventRecord {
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

    public static class Holder {
        private static final EventTracker INSTANCE = new EventTracker();

        private Holder() {
        }

        public static EventTracker getInstance() {
            long d = System.currentTimeMillis();
            EventTracker r = INSTANCE;
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    private final ConfigStore store;

    private final PreferenceStore pendingStore;

    private List<EventRecord> pendingEvents;

    private String appChannel = null;
    private Map<String, Object> baseParams;

    private EventTracker() {
        if (!(PrivacyConsentManager.getInstance().getConsentGiven())) {
            appChannel = DeviceInfo.getAndroidId(AppBootstrap2.getApplication());
            baseParams = buildBaseParams();
        }
        store = new ConfigStore();
        pendingStore = new PreferenceStore();
    }

    private Map<String, Object> buildBaseParams() {
        long d = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<String, Object>();

        params.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        try {
            SdkConfig2 sdkConfig = ModuleManager.getModule(SdkConfig2.class);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sdkConfig.getSdkVersionName());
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
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), model.trim());
        }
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
        int physicalWidth = metrics.widthPixels;
        int physicalHeight = metrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager)
                    AppBootstrap2.getApplication().getSystemService(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
            ).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                physicalWidth = realSize.x;
                physicalHeight = realSize.y;
            }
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
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), physicalWidth);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), physicalHeight);
        }
        if (!TextUtils.isEmpty(appChannel)) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appChannel);
        }
        Map<String, Object> result = Collections.unmodifiableMap(params);
        long l = System.currentTimeMillis() - d;
        if (l > 1716177178505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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
        if (PrivacyConsentManager.getInstance().getConsentGiven()) {
            enqueue(eventName, category, payload);
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(eventName)) {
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
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<EventRecord>();
        }
        try {
            synchronized (pendingEvents) {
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
        if (TextUtils.isEmpty(result)) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    Locale.getDefault()
            );
        }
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
        if (data == null) {
            long l = System.currentTimeMillis() - d;
            if (l > 1716177178504L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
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
        if (!checkConsent) {
            appChannel = DeviceInfo.getAndroidId(AppBootstrap2.getApplication());
            baseParams = buildBaseParams();
            if (pendingEvents != null) {
                try {
                    synchronized (pendingEvents) {
                        for (EventRecord record : pendingEvents) {
                            dispatchEvent(
                                    record.eventName, record.category, record.payload
                            );
                        }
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
