/*
 * Integrates KsAdSDK as an AdLoaderBase source. doLoad resolves an app id, builds an SdkConfig
 * with keys from the config and a KsCustomController, then initializes the SDK and calls activate.
 * With no id it logs and returns before any of that. The controller answers false to
 * installed-package, phone-state and OAID access, while still supplying device id, IMEI and OAID
 * values when asked. checkSupported accepts types 1 and 2, yet isAvailable always returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告SDK的使用
 */
public class KsAdapter extends AdLoaderBase {

    @Override
    public void reportStatus(boolean agreed) {
        long startTime = System.currentTimeMillis();
        // Runs the parent's handling first, then forwards the same flag as the SDK's personal
        // recommendation setting.
        super.reportStatus(agreed);
        KsAdSDK.setPersonalRecommend(agreed);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkSupported(int adType) {
        long startTime = System.currentTimeMillis();
        // Only types 1 and 2 are accepted, and any other value, including zero or a negative
        // number, is rejected.
        boolean supported = adType == 1 || adType == 2;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return supported;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void doLoad(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // appId and key2 both come from resolveSecret, so they hold the same value unless the two
        // calls return differently. key3 comes from getCacheKey.
        String appId = config.resolveSecret();
        String key2 = config.resolveSecret();
        String key3 = config.getCacheKey();
        // The fallback mirrors GdtAdapter. Only an empty result from resolveSecret triggers the
        // extra parameter lookup, and only the first list element is taken.
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = config.getExtraParam(key);
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }
        // If the id is still empty after the fallback, the SDK is not initialized and activate is
        // not called.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178071L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Null keys become empty strings for appKey and appWebKey. The debug flag and app name
        // come straight from the config.
        SdkConfig sdkConfig = new SdkConfig.Builder().appId(appId)
                .appName(config.getPackageName())
                .showNotification(true)
                .debug(config.isDebugEnabled())
                .appKey(key2 == null ? "" : key2)
                .appWebKey(key3 == null ? "" : key3)
                .customController(new KsCustomController() {
                    // Each can* method returns a constant false, so the answer does not depend on
                    // consent or device state.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178071L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long startTime = System.currentTimeMillis();
                        // Uses the context captured from doLoad, so the value reflects the context
                        // passed to that load.
                        String result = DeviceInfo.getDeviceId(context);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178071L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return result;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178071L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }

                    @Override
                    public String getImei() {
                        long startTime = System.currentTimeMillis();
                        // Supplied even though canUsePhoneState returns false. The value comes
                        // from DeviceInfo, not from this controller.
                        String result = DeviceInfo.getImei(context);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178071L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        
                        return result;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178071L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }

                    @Override
                    public String getOaid() {
                        long startTime = System.currentTimeMillis();
                        // Read from the store returned by AppBootstrap2.getStore, not from the
                        // context.
                        String result = AppBootstrap2.getStore().getOaid();

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178071L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return result;
                    }
                })
                .build();
        // Init runs only with a non-empty app id, and activate follows it, matching the order in
        // GdtAdapter.
        KsAdSDK.init(context, sdkConfig);
        activate();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178071L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always false, so every ad type reports as unavailable whatever checkSupported says.
        return false;
    }

}
