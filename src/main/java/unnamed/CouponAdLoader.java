/*
 * A bidding loader for a slot that never shows an ad. It hands its constructor arguments straight
 * to BiddingAdLoader, offers no bid token, and has an empty showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲第 23 类广告位的加载器。这一类没有可请求的广告形式：
 * 开始加载即记下原因并交给下一个加载器（同 {@link TtBiddingAdLoader}）。
 */
public class CouponAdLoader extends BiddingAdLoader {

    public CouponAdLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem config,
                          AdListener5 listener, AdSlotState slotState, String positionId) {
        super(context, loaderBase, config, listener, slotState, positionId);
    }

    /** 这一类不参与服务端竞价，没有竞价 token */
    @Override
    public String getBidToken() {
        return null;
    }

    @Override
    public void onLoadStarted() {
        // The failure message, decoded from byte arrays, is stored before loadNext runs, so the
        // reason is already recorded when the next loader takes over.
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
    }

    @Override
    public void showAd(Activity activity) {
    }
}
