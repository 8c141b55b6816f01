/*
 * Filters ad position entries by ad platform: shouldSkip reads the entry's platform, asks
 * isPlatformDisabled whether a stored switch turns that platform off, logs a block of warnings
 * naming the platform and ad id when it does, and returns that answer.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformFilter implements AdFilter {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // A platform counts as disabled when its stored switch is false.
    private boolean isPlatformDisabled(String platform) {
        long startTime = System.currentTimeMillis();
        // A null or empty platform has no switch to look up, so it is treated as enabled and the
        // entry is kept.
        if (TextUtils.isEmpty(platform)) {
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1716177178352L) {
                System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The key is the upper-cased platform, so "gdt" and "GDT" share one switch; the default
        // true means a platform with no stored value counts as enabled and yields false.
        boolean z = !MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178352L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        String adPlatform = config.getAdPlatform();
        boolean platformDisabled = isPlatformDisabled(adPlatform);
        if (platformDisabled) {
            // These five warnings are written only for a disabled platform; the middle one carries
            // the platform and the ad id.
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId());
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716177178352L) {
            System.out.println(currentTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformDisabled;
    }
}
