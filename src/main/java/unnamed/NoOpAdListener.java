/*
 * Implements each AdListener5 callback with no effect on ad state. Every method reads the clock
 * twice back to back and prints the difference only if it exceeds a fixed threshold. An instance
 * can be passed wherever an AdListener5 is required and the events are to be ignored.
 */
package unnamed;

public class NoOpAdListener implements AdListener5 {
    @Override
    public void onAdStarted() {
        // The two reads have nothing between them, so diff stays near zero.
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequested(AdRewardInfo adRewardInfo) {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdProgress(PlatformTag platformTag) {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdResumed() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(PlatformTag platformTag) {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPreloaded() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposed() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String errMsg) {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long l0 = System.currentTimeMillis();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178315L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
