/*
 * Builds a JSON object of device and app facts: network setting, model, version code and name,
 * channel, OS level, time zone, screen resolution and ids from ComponentManager, plus a timestamp
 * and a lowercase MD5 signature. buildDeviceInfo builds a fresh object on each call unless
 * setCacheEnabled(true) was called. In that case buildCachedDeviceInfo fills a static object once
 * with slow-changing fields, refreshes the changing ones on each call and returns a copy. Other
 * methods pick a stored id, suffix or channel by a debug flag, falling back to
 * BuildConfigConstants, and concatenate them into signature strings. Every JSON key comes from
 * StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

//和设备信息有关的工具方法
public class DeviceInfoHelper {
    /**
     * Shared cache written only inside the synchronized buildCachedDeviceInfo. Once it is non-null
     * the block of static fields is skipped, so model, version code and the like keep the values
     * from the first call for the life of the process.
     */
    private static JSONObject cachedInfo;
    private static StringBuilder cacheBuilder;

    //缓存开关
    private static boolean cacheEnabled;
    /**
     * Encoded device id computed at most once by buildCachedDeviceInfo and reused while non-empty.
     * It starts as null, which TextUtils.isEmpty treats like "", so the first cached build with a
     * non-empty raw id encodes it.
     */
    private static String cachedDeviceId;

    //根据是否开启缓存而给予不同的设备信息对象
    public static JSONObject getDeviceInfo(Context context) {
        // Passes enableDeviceId false and, through buildDeviceInfoFull, eagerEncode true. The
        // raw-id field is therefore skipped, while the encoded id is written and the raw id still
        // goes into the signature.
        return buildDeviceInfoFull(context, false);
    }

    public static JSONObject getDeviceInfoWrapped(Context context) {
        // The true given here lands in the eagerEncode slot of buildDeviceInfo, with
        // enableDeviceId forced to false. The result is the same field set as getDeviceInfo,
        // nested one level down.
        return buildWrappedDeviceInfo(context, true);
    }

    public static String getStoredSetting() {
        // Reads the MediaStore-backed store under a decoded key, passing null as the fallback
        // argument.
        return MediaStoreKeyValueStore.getInstance().get(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                null
        );
    }

    public static int getNetworkType() {
        // Outside debug builds the compile-time default is returned, so only debug builds honour
        // the user-configured value.
        if (!DebugConfig.isDebug()) {
            return BuildConfigConstants.default_network_type;
        }

        UserSettings userSettings = UserSettings.getInstance();
        return userSettings.getConfiguredInt();
    }

    public static String getCdid() {
        return ComponentManager.Companion.getInstance()
                .getUserComponent().getCdid();
    }

    /**
     * Debug: a non-empty value from PrefsHelper wins, otherwise a decoded constant is returned.
     * Non-debug: the prefs value is never read and BuildConfigConstants.default_stored is
     * returned. Example: debug true with prefs "" returns the decoded constant.
     */
    public static String getStoredId(boolean debug) {
        if (debug) {

            String storeId = PrefsHelper.getInstance().getStoredValue();
            if (!storeId.isEmpty()) {
                return storeId;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        }

        return BuildConfigConstants.default_stored;
    }


    /**
     * In debug the prefs value is tested against three decoded substrings in order, and the first
     * match picks its decoded suffix. If none match, the prefs value is empty, or debug is false,
     * default_suffix is returned.
     */
    public static String getSuffixForStored(boolean debug) {
        if (debug) {

            String isLeaf = PrefsHelper.getInstance().getStoredValue();
            if (!isLeaf.isEmpty()) {
                if (isLeaf.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (isLeaf.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (isLeaf.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return BuildConfigConstants.default_suffix;
            }

        }

        return BuildConfigConstants.default_suffix;
    }


    /**
     * In debug, a prefs value equal to a decoded sentinel is swapped for another decoded value
     * before the emptiness check. A non-empty result is returned; otherwise, and always outside
     * debug, default_stored is returned.
     */
    public static String getStoredChannelName(boolean debug) {
        if (debug) {

            String channel = PrefsHelper.getInstance().getStoredValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!channel.isEmpty()) {
                return channel;
            }

        }

        return BuildConfigConstants.default_stored;
    }

    /**
     * Returns "" whenever the user flag is off. With the flag on, a debug build first tries a
     * non-empty override from the MediaStore store, then falls back to
     * DeviceUtils.getComponentKey. The build methods call this several times per object.
     */
    public static String getDeviceId(Context context) {
        if (UserSettings.getInstance().getBoolFlag()) {
            if (DebugConfig.isDebug()) {

                String deviceId = MediaStoreKeyValueStore.getInstance().get(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        null
                );
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }

            }
            return DeviceUtils.getComponentKey(context);
        }
        return "";
    }

    /**
     * Resetting to "" makes the next cached build call encodeDeviceId again, since its check only
     * tests emptiness.
     */
    public static void clearCachedDeviceId() {
        cachedDeviceId = "";
    }

    /**
     * Same gating as getDeviceId: "" when the flag is off, a debug override from the store when
     * one is non-empty, otherwise the OAID from the device component's MdidInfoBean.
     */
    public static String getOaid2(Context context) {
        if (UserSettings.getInstance().getBoolFlag()) {
            if (DebugConfig.isDebug()) {

                String oaid = MediaStoreKeyValueStore.getInstance().get(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        null
                );
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }

            }
            MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance()
                    .getDeviceComponent().getMdidInfo();
            return mdidInfoBean.getOaid();
        }
        return "";
    }

    /**
     * The debug argument is not read; the same decoded constant comes back for both values.
     */
    public static String getDefaultPrefix(boolean debug) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isPrimaryChannel() {
        // Each of these three checks compares the id from getStoredId, with the current
        // DebugConfig flag, against its own decoded constant.
        String storedChannel = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
        return storedChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isStandardChannel() {
        String storedChannel = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
        return storedChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isAltChannel() {
        String storedChannel = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
        return storedChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Builds through getDeviceInfo, then, if a decoded key is present, AES-encrypts that string,
     * puts the result under a decoded key and removes a decoded key. Any exception is swallowed
     * and the object is returned in whatever state it reached.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject deviceInfo = getDeviceInfo(context);
        try {
            if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String originalDeviceId = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String encryptedDeviceId = AESUtils.encrypt(originalDeviceId);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedDeviceId);
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ignored) { }
        return deviceInfo;
    }

    // 返回完整设备信息
    public static JSONObject buildDeviceInfoFull(Context context, boolean enableDeviceId) {
        // Always passes eagerEncode true, so the encoded id and the id segment of the signature
        // are included.
        return buildDeviceInfo(context, enableDeviceId, true);
    }

    //返回封装的完整设备信息
    public static JSONObject buildWrappedDeviceInfo(Context context, boolean enableDeviceId) {
        // Nests the built object under one decoded key. If that put throws JSONException, the
        // trace is printed and the wrapper comes back empty.
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context, false, enableDeviceId);
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return wrapper;
    }

    //构建设备信息，开启缓存时改用缓存版本
    public static JSONObject buildDeviceInfo(Context context, boolean enableDeviceId, boolean eagerEncode) {
        // Routing switch set by setCacheEnabled; when on, nothing below runs and the shared cached
        // object is used instead.
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, enableDeviceId, eagerEncode);
        }

        // Start of the elapsed-time measurement that is read after the object is built.
        long l0 = SystemClock.elapsedRealtime();
        JSONObject info = new JSONObject();
        // A null context skips all filling, so an empty JSONObject is returned.
        if (context != null) {
            try {
                // 基础字段
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getNetworkType());
                // The raw id is written only when both flags are true; getDeviceInfo passes
                // enableDeviceId false, so its output lacks this field.
                if (enableDeviceId && eagerEncode) {
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
                if (eagerEncode) {
                    // If encodeDeviceId throws, a decoded key gets the raw id instead. A
                    // JSONException from that fallback put escapes to the outer catch.
                    try {
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance()
                                        .getDeviceComponent().encodeDeviceId(getDeviceId(context)));
                    } catch (Exception e) {
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                    }
                }
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                // Version code and name are looked up for this app's own package through the
                // passed context.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(context));

                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance()
                        .getUserComponent().getAccountId());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // These four fields are always the constant -1 on this path.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BuildConfigConstants.configVersion);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenResolution(context));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCdid());
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getWebUserAgent());
                // A null bean skips both fields. The OAID written comes from getOaid2, so it can
                // be a debug override or "" rather than the bean's own value.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance()
                        .getDeviceComponent().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                // Reads resources from the application held by ApplicationHolder2, not from the
                // passed context.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ResourceHelper.getInstance()
                                .getResourceValue(ApplicationHolder2.getApplication().getResources()));
                // 时间戳
                long timestamp = System.currentTimeMillis();
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                // sign 构建
                StringBuilder signStr = new StringBuilder();
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signStr.append(BuildConfigConstants.configVersion);
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (eagerEncode) {
                    signStr.append(getDeviceId(context));
                }
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signStr.append(timestamp);
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String sign = Md5Util.stringMd5(signStr.toString()).toLowerCase();
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Builds a label holding the milliseconds elapsed since l0.
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (SystemClock.elapsedRealtime() - l0);

        return info;
    }


    /**
     * Concatenates without hashing: questionId, timestamp, two decoded segments, type, decoded
     * segment, 0 when isOaidOk is true or 1 when false, decoded segment, literal "0", decoded
     * segment, and the current time in millis. Example: type 3 with isOaidOk true yields
     * ...3...0...0...followed by the current millis.
     */
    public static String buildSignature(int type, String timestamp, String questionId, boolean isOaidOk) {
        StringBuilder sb = new StringBuilder();
        sb.append(questionId);
        sb.append(timestamp);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(type);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(isOaidOk ? 0 : 1);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append("0");
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        String signatureKey = sb.toString();
        return signatureKey;
    }

    public static String buildSignatureNoPrefix(int type, String timestamp, boolean oaidCheck) {
        // The prefix is the constant from getDefaultPrefix, and oaidCheck also serves as the
        // isOaidOk flag.
        return buildSignature(type, timestamp, getDefaultPrefix(oaidCheck), oaidCheck);
    }


    public static String buildSignedId(int type, String timestamp, boolean oaidCheck) {
        // Uses the suffix from getSuffixForStored as the leading segment instead of the stored id.
        String questionId = getSuffixForStored(oaidCheck);
        return buildSignature(type, timestamp, questionId, oaidCheck);
    }

    public static String buildStoredSignedId(int type, String timestamp, boolean oaidCheck) {
        // Uses getStoredId as the leading segment, with the same flag deciding both debug lookup
        // and the 0/1 digit.
        String questionId = getStoredId(oaidCheck);
        return buildSignature(type, timestamp, questionId, oaidCheck);
    }

    /**
     * Like buildSignature, but the stored id uses the DebugConfig flag and there is no 0/1 digit
     * and no literal "0" segment.
     */
    public static String buildSignedKey(int type, String timestamp) {
        StringBuilder sb = new StringBuilder();
        sb.append(getStoredId(DebugConfig.isDebug()));
        sb.append(timestamp);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(type);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        String key = sb.toString();
        return key;
    }


    /**
     * Order differs from buildSignature: type comes first, then timestamp, then questionId joined
     * to a decoded segment, then the 0/1 digit (0 when oaidCheck is true), "0" and the current
     * millis.
     */
    public static String buildSignedString(String type, String questionId, String timestamp, boolean oaidCheck) {
        StringBuilder sb = new StringBuilder();
        sb.append(type);
        sb.append(timestamp);
        sb.append(questionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(oaidCheck ? 0 : 1);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append("0");
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        String oaidKey = sb.toString();
        return oaidKey;
    }


    public static String buildStoredSignedString(String type, String timestamp, boolean oaidCheck) {
        // The stored id is passed in the type position and the caller's type in the questionId
        // position. The output therefore reads stored id, timestamp, caller's type, then the
        // remaining segments.
        return buildSignedString(getStoredId(oaidCheck), type, timestamp, oaidCheck);
    }

    /**
     * Appends a decoded separator and the current millis only when the input is non-null and lacks
     * a decoded marker; null and already-marked strings come back unchanged.
     */
    public static String appendTimestampIfMissing(String rawString) {
        return rawString != null && !rawString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? rawString + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                : rawString;
    }

    public static String prefixWithStored(String raw, boolean oaidCheck) {
        // Plain string concatenation, so a null raw appends the text "null" after the stored id.
        String prefix = getStoredId(oaidCheck);
        return prefix + raw;
    }

    /**
     * Wraps into a JsonMap with a fixed 0, the inverted oaid flag (0 when true) and the original
     * map. On any exception the original map is returned unwrapped, so callers can receive either
     * shape.
     */
    public static JsonMap wrapDeviceInfo1(JsonMap json, boolean oaidCheck) {
        JsonMap wrapper = new JsonMap();
        try {
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidCheck ? 0 : 1);
            wrapper.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
        return wrapper;
    }


    /**
     * Synchronized because cachedInfo and cachedDeviceId are static and mutated here. Callers get
     * a copy, so their edits do not reach the cache.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean enableDeviceId, boolean eagerEncode) {
        long l0 = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // The first call fills the fields treated as fixed for the process; later calls
                // only refresh the fields below.
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    // 不应实时变的字段
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getNetworkType());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BuildConfigConstants.configVersion);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getScreenResolution(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // 每次都会实时变（或需计算）
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (enableDeviceId && eagerEncode) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (eagerEncode) {
                    String oldDeviceId = getDeviceId(context);
                    // Encodes only while no encoded id is cached and the raw id is non-empty.
                    // After that the first encoding is reused, even if the raw id changes, until
                    // clearCachedDeviceId runs.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(oldDeviceId)) {
                          cachedDeviceId = ComponentManager.Companion.getInstance()
                                .getDeviceComponent().encodeDeviceId(oldDeviceId);
                    }
                    try {
                        // When nothing was ever encoded, cachedDeviceId is null or "". org.json's
                        // put with a null value removes the key rather than storing null.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oldDeviceId);
                    }
                }
                // The account id is written only while the looked-up value is empty, so a
                // non-empty value from an earlier call stays in place.
                String cdid = cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (TextUtils.isEmpty(cdid)) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance()
                            .getUserComponent().getAccountId());
                }
                // Same keep-if-present rule for the cdid from the user component.
                String cd2 = cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (TextUtils.isEmpty(cd2)) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCdid());
                }
                // Network type and web user agent are removed and re-read on every call, so they
                // reflect the current state.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getNetworkType(context));

                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getWebUserAgent());

                // No removal precedes these puts, so when the bean or one of its fields is null,
                // this call leaves whatever an earlier call stored.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance()
                        .getDeviceComponent().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ResourceHelper.getInstance()
                                .getResourceValue(ApplicationHolder2.getApplication().getResources()));
                // 时间戳
                long timestamp = System.currentTimeMillis();
                // A fresh timestamp on each call, shared with the signature below.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                // sign 构建
                StringBuilder signStr = new StringBuilder();
                // Same scheme as buildDeviceInfo, except that after the timestamp one decoded
                // segment is appended where buildDeviceInfo appends two.
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signStr.append(BuildConfigConstants.configVersion);
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (eagerEncode) {
                    signStr.append(getDeviceId(context));
                }
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signStr.append(timestamp);
                signStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sign = Md5Util.stringMd5(signStr.toString()).toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // End time is taken before the copy, so the measured span excludes serialization.
        long l2 = SystemClock.elapsedRealtime();

        JSONObject toBack;
        try {
            // The JSON round-trip creates an independent object. If parsing fails, the live shared
            // cache itself is returned.
            toBack = new JSONObject(cachedInfo.toString());
        } catch (JSONException e) {
            return cachedInfo;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + (l2 - l0);

        return toBack;
    }

    /**
     * JSONObject counterpart of wrapDeviceInfo1: fixed 0, 0 or 1 for the flag, nested object. Any
     * exception returns the input unwrapped.
     */
    public static JSONObject wrapDeviceInfo(JSONObject json, boolean oaidCheck) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidCheck ? 0 : 1);
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
        return wrapper;
    }

    /**
     * Only changes routing in buildDeviceInfo. cachedInfo is not cleared, so re-enabling reuses
     * the fields captured earlier.
     */
    public static void setCacheEnabled(boolean cacheEnabled) {
        DeviceInfoHelper.cacheEnabled = cacheEnabled;
    }
}
