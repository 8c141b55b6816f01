/*
 * A BiddingAdLoader that asks TTAdSdk's ad manager for a bidding token, built from the ad slot
 * that the base class returns from buildAdSlot. Starting a load records a message and moves
 * straight on to the next loader. Showing does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAdLoader extends BiddingAdLoader {
    public TtBiddingAdLoader(Context context,
                             AdLoaderBase loaderBase,
                             PositionConfigBean.PositionConfigItem aConfig,
                             AdListener5 listener,
                             AdSlotState checker,
                             String adUnitId) {
        // All arguments go unchanged to BiddingAdLoader, which holds the state that buildAdSlot
        // and loadNext use.
        super(context, loaderBase, aConfig, listener, checker, adUnitId);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The slot is built afresh on each call, so the token reflects the base class's current
        // slot settings.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        // The message is set before loadNext, so it is already recorded when the base class
        // advances.
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The target activity is not used, and nothing is displayed.
     */
    @Override
    public void showAd(Activity target) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
