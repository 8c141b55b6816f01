/*
 * Creates a rewarded-video loader that behaves exactly like GdtRewardVideoAd except that it
 * reports AdSourceType.REWARD_VIDEO as its source type; the constructor hands all of its arguments
 * unchanged to the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader2 extends GdtRewardVideoAd {

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        // The result is constant, so every instance reports the same source type whatever
        // configuration it was built with.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178589L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public RewardVideoAdLoader2(Context context, AdLoaderBase parentAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState state, String placementName) {
        super(context, parentAdLoader, positionConfigItem, listener, state, placementName);
    }
}
