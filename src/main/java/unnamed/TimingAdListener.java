/*
 * Implements AdEventListener2 with callbacks that take no action. Each event and load callback
 * returns without using its arguments, and getAdSource returns "". It can be passed anywhere a
 * listener is required when the caller does not need to react to ad events.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class TimingAdListener implements AdEventListener2 {


    @Override
    public void onAdEvent(ContentAdType contentAdType, String actionParam) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClick() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdReady(ContentAdType contentAdType) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClose(ContentAdType contentAdType) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdShow(ContentAdType contentAdType) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdSource() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    @Override
    public void onLoaded() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadedError(String contentResponse) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - start > 1716177184063L) System.out.println(now - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
