/*
 * Assembles device, app and SDK configuration values into JSON payloads, and supplies string
 * constants chosen by SDK type. buildDeviceInfo reads the SdkConfig2 and UserService modules from
 * ModuleManager, plus DeviceInfo, AppUtils2 and android.os.Build, into one flat JSONObject.
 * attachDeviceInfo nests that object into a caller's JSON and then wraps the result through
 * wrapObject. The string getters call getSdkConfig and branch on getSdkType() with cases 0, 2 and
 * 3 and a fallback. Every JSON key and every returned constant is produced by
 * StringDecoder.decode, and most methods time themselves and print the elapsed millis when it
 * exceeds maxCost.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {
    public static final int ZERO_CODE = 0;
    @Deprecated
    public static final int LEGACY_ZERO_CODE = 0;

    /**
     * Returns one of four decoded strings picked by SDK type: 0, 2 and 3 each have a branch, and
     * any other value, 1 included, takes the last one. The SdkConfig2 module must be registered,
     * because a null module makes getSdkType() throw a NullPointerException that is not caught
     * here.
     */
    public static String getDeviceToken() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        String token;
        if (sdkConfig.getSdkType() == 0) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 2) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 3) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Wall-clock elapsed millis. Only when it is above maxCost is it printed to standard
        // output, followed by a decoded tag. The return value is the same either way, and the same
        // timing tail repeats in the methods below.
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return token;
    }

    /**
     * Builds the flat device JSON. With a null context nothing is added and an empty object is
     * returned. The outer try means one failure stops every later put but still returns the partly
     * filled object, while the inner tries around device id, IMEI and MAC let just that entry
     * fail. The modules are fetched directly, not through getSdkConfig. A missing SdkConfig2
     * throws at isTestMode(), which the final catch absorbs, so the result is empty.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        SdkConfig2 sdkConfig = ModuleManager.getModule(SdkConfig2.class);
        UserService userService = ModuleManager.getModule(UserService.class);
        if (context != null) {
            try {
                String deviceId;
                // In test mode the id is a fixed decoded string. Otherwise it is the configured
                // shell MAC address, falling back to DeviceInfo.getDeviceId when that is null or
                // empty.
                if (sdkConfig.isTestMode()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = sdkConfig.getShellMacAddress();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getDeviceId(context);
                    }
                }

                try {
                    // The same id is written twice under two keys, once through
                    // ValueCodec.encodeValue and once through Convert.encode. An empty id writes
                    // "" to both instead of leaving the keys out. If Convert.encode throws, the
                    // first key is already in place and only the second is missing.
                    String deviceId_origin = !TextUtils.isEmpty(deviceId) ? ValueCodec.encodeValue(deviceId) : "";
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId_origin);
                    String deviceId_encode = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId_encode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The IMEI gets its own try so that an exception from DeviceInfo.getImei or
                    // the encoder drops only this key. An empty IMEI is stored as "".
                    String rawImei = DeviceInfo.getImei(context);
                    String imei = !TextUtils.isEmpty(rawImei) ? ValueCodec.encodeValue(rawImei) : "";
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both the key and the value are decoded constants, so this entry does not depend
                // on the device or the config.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getOsName());

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getBuildNumber());

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getAppKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getAppId());

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());

                // The version name is looked up for the calling app's own package, taken from the
                // context.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getLanguage());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getDeviceExtras());

                try {
                    // Unlike the device id and the IMEI, the MAC entry is written only when the
                    // configured value is non-empty, so an empty MAC leaves no key at all.
                    String userMacAddress = sdkConfig.getMacAddress();
                    if (!TextUtils.isEmpty(userMacAddress)) {
                        userMacAddress = ValueCodec.encodeValue(userMacAddress);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userMacAddress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String userAgent = sdkConfig.getUserAgent();
                // The user agent is URL-encoded using a decoded charset name. An unsupported
                // charset throws UnsupportedEncodingException to the outer catch, so the Build
                // fields, the package, the user ids and the device name are then all missing.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(userAgent) ? "" : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{})));

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.RELEASE);
                String appPackage = context.getPackageName();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appPackage);
                // The override id is added only when non-empty. The UserService id below is added
                // independently of it.
                if (!TextUtils.isEmpty(sdkConfig.getUserIdOverride())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getUserIdOverride());
                }
                // The user service and its UserInfo may each be null. Both are checked, so the
                // user id key is simply left out rather than failing the rest.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getDeviceName());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return jsonObject;
    }

    /**
     * Mutates the caller's object by adding the device JSON under a decoded key, then returns a
     * new wrapper around it. Given {a:1}, the result is {K1:{a:1, K2:{device fields}}}, where K1
     * and K2 stand for the two decoded keys. A null jsonObject throws a NullPointerException at
     * put, which is not caught.
     */
    public static JSONObject attachDeviceInfo(JSONObject jsonObject, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject deviceInfo = buildDeviceInfo(context);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping runs even when the put failed, so the caller still receives the wrapped shape
        // without the device entry.
        JSONObject wrappedJsonObject = wrapObject(jsonObject);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return wrappedJsonObject;
    }

    /**
     * Same selection as getDeviceToken, returning a decoded string per SDK type, with 1 and
     * unknown types sharing the last branch.
     */
    public static String getAccessToken() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        String token;
        if (sdkConfig.getSdkType() == 0) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 2) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 3) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return token;
    }

    /**
     * Null input returns null without a lookup. Otherwise optJSONObject returns the value under
     * the decoded key, or null when that key is absent or its value is not a JSONObject.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject result = null;
        if (jsonObject != null) {
            result = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return result;
    }

    /**
     * Returns a decoded constant per SDK type. There are three explicit types, and every other
     * value, 1 included, falls through to the last branch.
     */
    public static String getChannelId() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        String result;
        if (sdkConfig.getSdkType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return result;
    }

    /** The backend host of the app's requests: the setting app.api.host (this machine by default). */
    public static String getDefaultHost() {
        return BuildConfigConstants.default_stored;
    }

    /** The host of the newer request paths: the same backend host setting. */
    public static String getNewHost() {
        return BuildConfigConstants.default_stored;
    }

    /** The host of the commerce requests: the same backend host setting. */
    public static String getCommerceNewHost() {
        return BuildConfigConstants.default_stored;
    }

    /** The host of the analytics requests: the same backend host setting. */
    public static String getXmsensorsHost() {
        return BuildConfigConstants.default_stored;
    }

    /**
     * This no-argument getDeviceId returns a decoded constant per SDK type. It is unrelated to
     * DeviceInfo.getDeviceId(context), which buildDeviceInfo and getStoredIdentity use for the
     * device's own id.
     */
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        String result;
        if (sdkConfig.getSdkType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return result;
    }

    /**
     * Joins the three arguments in order, appends one of two decoded separators depending on
     * whether a decoded marker already occurs in the joined text, then appends a decoded separator
     * and the current millis. With "x", "y" and "z" the builder holds "xyz" before the check. A
     * null argument is appended as the text "null" by StringBuilder.
     */
    public static String concatWithTimestamp(String prefix, String deviceTokenPrefix, String deviceToken) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(deviceTokenPrefix);
        sb.append(deviceToken);
        // indexOf returns -1 only when the marker is absent anywhere in the joined text, and that
        // picks the first suffix.
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This reads the clock again, so the appended value can be later than startTime.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis());
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return result;
    }

    /** The ad SDK's API host per SDK type; each type's host is the backend host setting (app.api.host). */
    public static String getSessionKey() {
        // Every branch calls getNewHost(), so the result is the same for all SDK types.
        // getSdkConfig is still called, though, and fails on a missing module.
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        String sessionKey;
        if (sdkConfig.getSdkType() == 0) {
            sessionKey = getNewHost();
        } else if (sdkConfig.getSdkType() == 2) {
            sessionKey = getNewHost();
        } else if (sdkConfig.getSdkType() == 3) {
            sessionKey = getNewHost();
        } else {
            sessionKey = getNewHost();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return sessionKey;
    }

    /**
     * Looks SdkConfig2 up through ModuleManager on every call with no caching here. Its result can
     * be null, and callers use it without checking.
     */
    private static SdkConfig2 getSdkConfig() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 result = ModuleManager.getModule(SdkConfig2.class);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return result;
    }

    /**
     * Returns a new object holding the input under one decoded key. If put throws, the catch is
     * empty and the original object comes back unwrapped, so callers cannot tell which shape they
     * received.
     */
    public static JSONObject wrapObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            // Reassigning the parameter is what makes the wrapper the return value. If put fails,
            // this line is skipped.
            jsonObject = json;
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return jsonObject;
    }

    /**
     * Returns a decoded constant per SDK type. buildDeviceInfo does not use it, and reads the
     * installed version name from AppUtils2 instead.
     */
    public static String getAppVersion() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        String result;
        if (sdkConfig.getSdkType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return result;
    }

    /**
     * Always returns a new object. It holds the array under a decoded key, or is empty if put
     * threw, since the exception is swallowed.
     */
    public static JSONObject wrapArray(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return jsonObject;
    }

    /**
     * Gives the same raw id as the non-test branch of buildDeviceInfo, but with no test-mode check
     * and no encoding. The lookup sits outside any try, so a missing SdkConfig2 throws a
     * NullPointerException to the caller.
     */
    public static String getStoredIdentity(Context context) {
        long startTime = System.currentTimeMillis();
        String identity = ModuleManager.getModule(SdkConfig2.class).getShellMacAddress();
        // Fall back to the device id when nothing is stored
        if (TextUtils.isEmpty(identity)) {
            identity = DeviceInfo.getDeviceId(context);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return identity;
    }

    /**
     * Returns a decoded constant chosen by SDK type, with type 1 and any unknown value sharing the
     * final branch.
     */
    public static String getPushToken() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 sdkConfig = getSdkConfig();
        String result;
        if (sdkConfig.getSdkType() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (sdkConfig.getSdkType() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        long maxCost = 1716177178863L;
        if (costTime > maxCost) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costTime + tag);
        }
        return result;
    }
}
