/*
 * Holds one position config and an enabled flag. Reading the config marks it to use the preset
 * cache before it is returned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

    private PositionConfigBean  positionConfig;

    public boolean enabled;

    /**
     * Returns null when no config has been set. Otherwise it sets usePresetCache to true on the
     * held bean on every call and returns that same object.
     */
    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();
        if (this.positionConfig != null){
            this.positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean config = this.positionConfig;
        if (System.currentTimeMillis() - startTime > 1716177178193L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Stores the reference as given, null included; the preset-cache flag is only set later, on
     * read.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        if (System.currentTimeMillis() - startTime > 1716177178193L) {
            System.out.println((System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
