/*
 * Copies five values (an event type, a title, a URL, a duration and a ratio) out of a Bundle once
 * at construction, and the getters return them unchanged.
 */
package unnamed;

import android.os.Bundle;

public class AdLaunchInfo {

    private int eventType;

    private String adTitle;

    private String adUrl;

    private int duration;

    private float ratio;

    /**
     * Bundle returns 0 or 0.0 for absent numeric keys and null for absent strings, so missing
     * entries show up as those defaults rather than as errors. The data argument must be non-null.
     */
    public AdLaunchInfo(Bundle data) {
        eventType = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adTitle = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adUrl = data.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        duration = data.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ratio = data.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdTitle() {
        long start = System.currentTimeMillis();
        String result = adTitle;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178672L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUrl() {
        long start = System.currentTimeMillis();
        String result = adUrl;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178672L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getDuration() {
        long start = System.currentTimeMillis();
        int result = duration;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178672L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public float getRatio() {
        long start = System.currentTimeMillis();
        float result = ratio;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178672L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getEventType() {
        long start = System.currentTimeMillis();
        int result = eventType;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1716177178672L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
