/*
 * Implements eleven AdListener5 callbacks whose bodies only take two clock readings and compare
 * their difference, so no event causes any work. A subclass can extend this adapter and override
 * just the events it handles, and an instance can be passed wherever a listener is required but no
 * reaction is wanted.
 */
package unnamed;

public class AdEventAdapter implements AdListener5 {
    /**
     * Exposure events are ignored here; override this method to record impressions.
     */
    @Override
    public void onAdExposed() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdPreloaded() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdStarted() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdCompleted() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdReady() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The reward object is accepted but neither stored nor inspected, so a subclass must override
     * this to act on a reward.
     */
    @Override
    public void onAdReward(Object reward) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The error string is dropped, so a failure passes silently unless this method is overridden.
     */
    @Override
    public void onAdFailed(String error) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A load event is ignored; preloading, readiness and loading each arrive through a separate
     * callback that subclasses override on their own.
     */
    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skipping a video is reported apart from onAdClosed and onAdCompleted, and it too is ignored
     * here.
     */
    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716177178315L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
