/*
 * Handles an ad loader by reporting its eCPM for one ad type. loadWith passes the loader's eCPM to
 * the shared AdEcpmTracker. In the callback it logs the source name and the resulting decimal,
 * then hands the decimal's string form to the listener given to that same call. setListener stores
 * nothing, so only the listener passed to loadWith is ever notified. getCode identifies this
 * handler with a fixed value.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class AdCacheLoader implements AdLoadHandler {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setListener(AdListener listener) {
        long startTime = System.currentTimeMillis();
        // Ignore 预处理，不需要
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWith(AdLoader loader, AdListener listener) {
        long startTime = System.currentTimeMillis();
        // A null loader ends the call before any dispatch, so the listener is never called in that
        // case.
        if (null == loader) {
            // Ignore 当前没有可用广告
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only loaders reporting type 5 are dispatched; for any other type the method returns
        // without notifying the listener.
        if (loader.getAdType() == 5) {
            // The source name is read here, before dispatch, so the callback logs the name
            // captured at this point.
            String sourceName = loader.getSourceName();
            AdEcpmTracker.getInstance().dispatchDecimal(loader.getEcpm(), (BigDecimal b) -> {
                long lambdaStartTime = System.currentTimeMillis();
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + b.toString());
                listener.onResult(b.toString());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                if (lambdaElapsed > 1716177178406L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed code 6, returned regardless of any state.
        return 6;
    }
}
