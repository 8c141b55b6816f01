/*
 * Passes a loader's eCPM to AdEcpmTracker and forwards the converted value to the caller's
 * listener, but only for loaders whose priority is 6 or 4. loadWith is the only method with real
 * work. setListener does nothing beyond its elapsed-time check, and getCode returns a fixed 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdListenerImpl implements AdLoadHandler {
    /**
     * One tag shared by both debug lines written in the eCPM callback.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setListener(AdLoadHandler.AdListener adListener) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178407L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWith(AdLoader adLoader, AdLoadHandler.AdListener adListener) {
        long start = System.currentTimeMillis();
        // A null loader ends the call before the tracker is touched, so the listener is not called
        // at all.
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178407L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int channelId = adLoader.getPriority();
        // Any priority other than 6 or 4 skips the tracker, and the method returns without ever
        // calling adListener.
        if (channelId == 6 || channelId == 4) {
            AdEcpmTracker.getInstance().dispatchDecimal(
                    adLoader.getEcpm(),
                    ecpm -> {
                        long lambdaStart = System.currentTimeMillis();
                        // The position id is read only to label the log line; it is not passed to
                        // the listener.
                        String adName = adLoader.getPositionId();
                        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName);
                        LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
                        // The listener gets the value as text from toString, so it must parse it
                        // if it needs a number.
                        adListener.onResult(ecpm.toString());
                        long lambdaCost = System.currentTimeMillis() - lambdaStart;
                        if (lambdaCost > 1716177178407L) {
                            System.out.println(lambdaCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178407L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178407L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a constant that does not depend on any loader or state.
        return 7;
    }
}
