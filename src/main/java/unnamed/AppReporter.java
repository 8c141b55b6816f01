/*
 * Builds identifier strings from the app version and device identifiers held in the SdkConfig2
 * module, and passes each one to AdBridge.handleAdConfig with the caller's Context. The methods
 * share no state. Each reporting method fetches SdkConfig2 from ModuleManager afresh, composes a
 * string with StringBuilder, wraps it between decoded segments and hands it over. Each method then
 * compares the time it took against a fixed constant and prints the elapsed milliseconds only when
 * that constant is exceeded. The variants differ in which identifiers go in and whether a stored
 * id overrides the composed value, while openAppDetails only opens the system settings page for
 * the app.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppReporter {

    /**
     * Composes version, OAID and IMEI joined by decoded separators. When SdkConfig2 holds a
     * non-empty anonymous id, that id replaces the composed string entirely; with anonymous id
     * "abc", the inner value becomes "abc" whatever the OAID and IMEI are.
     */
    public static void reportInfoPreferringFallback(Context context) {
        long startTime = System.currentTimeMillis();
        // The module is looked up on every call, so the OAID, IMEI and anonymous id read here are
        // whatever SdkConfig2 returns at the moment of this report.
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        String oaid = config.getOaid();
        String imei = config.getImei();
        String anonymousId = config.getAnonymousId();
        String info = new StringBuilder()
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(oaid).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(imei).toString();

        // A stored value replaces the composed one
        if (!TextUtils.isEmpty(anonymousId)) {
            // TextUtils.isEmpty treats both null and "" as empty, so a null or empty id keeps the
            // composed string rather than replacing it.
            info = anonymousId;
        }
        // The inner value gets a decoded segment on each side before it leaves the class; every
        // reporting method here wraps it the same way except reportPrefixedAppName.
        String info2 = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        AdBridge.handleAdConfig(context, info2);

        // Elapsed time runs from the start of the method, so it covers the config lookup, the
        // string building and the handleAdConfig call; the print fires only when that total is
        // above this constant.
        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as reportInfoPreferringFallback, except that the overriding value comes from the
     * alternate id in SdkConfig2.
     */
    public static void reportInfoPreferringAlternate(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        String oaid = config.getOaid();
        String imei = config.getImei();
        String alternateId = config.getAlternateId();
        String info = new StringBuilder()
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(oaid).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(imei).toString();

        // A stored value replaces the composed one
        if (!TextUtils.isEmpty(alternateId)) {
            info = alternateId;
        }
        String info2 = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        AdBridge.handleAdConfig(context, info2);

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only the app version followed by one decoded segment, wrapped as usual, and never
     * touches SdkConfig2 or ModuleManager.
     */
    public static void reportAppName(Context context) {
        long startTime = System.currentTimeMillis();
        String info = new StringBuilder()
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        String info2 = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        AdBridge.handleAdConfig(context, info2);

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reportDeviceAndAppInfo, but the third field is the device id passed through
     * ValueCodec.encodeValue instead of the IMEI.
     */
    public static void reportHashedDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        String oaid = config.getOaid();
        String hashedDeviceId;
        // A null or empty device id skips encoding and contributes an empty field, so the
        // separators still appear and the number of fields stays the same.
        if (TextUtils.isEmpty(config.getDeviceId())) {
            hashedDeviceId = "";
        } else {
            try {
                // getDeviceId is read a second time here, and the encoded value comes from this
                // second read rather than the one checked above.
                hashedDeviceId = ValueCodec.encodeValue(config.getDeviceId());
            } catch (Exception e) {
                // Any exception from encoding is wrapped in a RuntimeException, so the method
                // needs no throws clause and callers get an unchecked error. The timing check runs
                // before the rethrow, so the failure path can print elapsed time too.
                RuntimeException wrapped = new RuntimeException(e);
                long threshold = 1716177178813L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                // Rethrowing here means handleAdConfig is never reached when encoding fails, so
                // nothing is reported for this call.
                throw wrapped;
            }
        }

        String info = new StringBuilder()
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(oaid).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(hashedDeviceId).toString();
        String info2 = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        AdBridge.handleAdConfig(context, info2);

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports version, OAID and IMEI with no override; reportAppInfo and reportTaggedAppInfo take
     * exactly the same steps.
     */
    public static void reportDeviceAndAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        String oaid = config.getOaid();
        String imei = config.getImei();
        String info = new StringBuilder()
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(oaid).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(imei).toString();
        String info2 = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        AdBridge.handleAdConfig(context, info2);

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no Context and reports nothing; the elapsed time measured here covers only the
     * settings launch.
     */
    public static void openAppDetails() {
        long startTime = System.currentTimeMillis();
        // AppUtils from utilcode opens the system application details screen for the current
        // package.
        AppUtils.launchAppDetailsSettings();

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The version is placed between two decoded segments, and this single string is passed on
     * without the extra outer wrapping the other senders add.
     */
    public static void reportPrefixedAppName(Context context) {
        long startTime = System.currentTimeMillis();
        String info = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        // The Context goes straight through to AdBridge, as in every other reporting method.
        AdBridge.handleAdConfig(context, info);

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces the same string as reportDeviceAndAppInfo for the same SdkConfig2 values.
     */
    public static void reportAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        String oaid = config.getOaid();
        String imei = config.getImei();
        String info = new StringBuilder()
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(oaid).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(imei).toString();
        String info2 = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        AdBridge.handleAdConfig(context, info2);

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Differs from reportAppInfo only in how the print call is laid out; the string sent and the
     * timing check are the same.
     */
    public static void reportTaggedAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
        String oaid = config.getOaid();
        String imei = config.getImei();
        String info = new StringBuilder()
                .append(DeviceInfoUtils.getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(oaid).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(imei).toString();
        String info2 = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(info)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        AdBridge.handleAdConfig(context, info2);

        long threshold = 1716177178813L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out
                    .println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }
}
