/*
 * Ad loader that keeps KsNativeAdLoader's loading and display unchanged and only reports
 * AdSourceType.INTERACTION as its source; the constructor passes every argument straight to the
 * superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends KsNativeAdLoader {

    public InteractionAd(Context context, AdLoaderBase adLoaderCommon, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState adSlotState, String placement) {
        super(context, adLoaderCommon, configItem, listener, adSlotState, placement);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void showAd(Activity ctx) {
        super.showAd(ctx);

    }
}
