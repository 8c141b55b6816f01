/*
 * Holds the mutable state of one ad slot across requests: identifiers, a listener, layout sizes
 * and container, flags for loaded, shown, expired, clicked, paused and visible, a counter, and a
 * lazily created JSON object of extra data. Every method except reset and getView wraps its single
 * read or write in a System.currentTimeMillis timing check that can print the elapsed time with a
 * decoded suffix. The flags are stored independently and no method cross-checks them, so keeping
 * them consistent is left to callers. No method synchronizes, so callers on several threads must
 * coordinate access themselves.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSlotState {
    /**
     * Cleared to null by reset, unlike adUnitId, so each new request needs its id set again.
     */
    private String requestId;
    private AdListener7 listener;
    private String adUnitId;
    /**
     * The explicit false here matches the Java default; isShown, isExpired and isClicked rely on
     * that default instead.
     */
    private boolean isLoaded = false;
    /**
     * Null until setSizes is called. The array is stored and returned by reference, so a caller's
     * change to it is seen through this object.
     */
    private int[] sizes;
    /**
     * Not touched by reset, so visibility carries over into a new request.
     */
    private boolean isVisible = false;
    private boolean isShown;
    private boolean isExpired;
    private boolean isClicked;
    private boolean isPaused = false;
    /**
     * Starts at 0 and is not cleared by reset.
     */
    private int count;
    private ViewGroup container;
    /**
     * Null until setExtraFlag or mergeExtraData runs, and null again after clearExtraData.
     */
    private JSONObject extraData;

    /**
     * Creates the extra data object on first use, then stores true under a decoded key; entries
     * already in an existing object are kept.
     */
    public void setExtraFlag() {
        long start = System.currentTimeMillis();
        if (extraData == null) {
            extraData = new JSONObject();
        }
        try {
            byte[] nameBytes = new byte[]{};
            byte[] nameKey = new byte[]{};
            extraData.put(StringDecoder.decode(nameBytes, nameKey), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    public void setRequestId(String requestId) {
        long start = System.currentTimeMillis();
        this.requestId = requestId;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /**
     * Returns false both before any load is recorded and after reset.
     */
    public boolean getIsLoaded() {
        long start = System.currentTimeMillis();
        boolean isLoaded1 = this.isLoaded;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return isLoaded1;
    }

    public void setIsPaused(boolean isPaused) {
        long start = System.currentTimeMillis();
        this.isPaused = isPaused;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /**
     * Any int is stored as given, with no range check.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    public void setIsVisible(boolean isVisible) {
        long start = System.currentTimeMillis();
        this.isVisible = isVisible;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    public void setContainer(ViewGroup container) {
        long start = System.currentTimeMillis();
        this.container = container;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    public boolean getIsVisible() {
        long start = System.currentTimeMillis();
        boolean isVisible1 = this.isVisible;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return isVisible1;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int count1 = this.count;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return count1;
    }

    /**
     * Stored independently of isLoaded, so an expired slot still reports loaded until reset or
     * setIsLoaded(false).
     */
    public void setIsExpired(boolean isExpired) {
        long start = System.currentTimeMillis();
        this.isExpired = isExpired;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /**
     * Only stores the flag; nothing here compares it with isShown or isExpired.
     */
    public void setIsLoaded(boolean isLoaded) {
        long start = System.currentTimeMillis();
        this.isLoaded = isLoaded;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    public void setIsShown(boolean isShown) {
        long start = System.currentTimeMillis();
        this.isShown = isShown;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /**
     * After this, getExtraData returns null until setExtraFlag or mergeExtraData creates or adopts
     * an object again.
     */
    public void clearExtraData() {
        long start = System.currentTimeMillis();
        this.extraData = null;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /**
     * Returns null until setContainer is called; reset does not clear it.
     */
    public ViewGroup getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container1 = this.container;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return container1;
    }

    /**
     * May return null. The returned object is the held instance itself, so a caller's edits change
     * this state directly.
     */
    public JSONObject getExtraData() {
        long start = System.currentTimeMillis();
        JSONObject extraData1 = this.extraData;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return extraData1;
    }

    public boolean getIsPaused() {
        long start = System.currentTimeMillis();
        boolean isPaused1 = this.isPaused;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return isPaused1;
    }

    /**
     * Returns the same array that setSizes stored, or null if none was set.
     */
    public int[] getSizes() {
        long start = System.currentTimeMillis();
        int[] sizes1 = this.sizes;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return sizes1;
    }

    /**
     * With no extra data yet, the passed object itself is adopted rather than copied, so caller
     * and slot share it from then on; a null argument leaves extraData null.
     */
    public void mergeExtraData(JSONObject extraData) {
        long start = System.currentTimeMillis();
        if (this.extraData == null) {
            this.extraData = extraData;
        } else {
            // Otherwise both objects go to DeviceInfoUtils2.copyJsonFields, the passed object
            // first and the held one second, and the held instance stays in place.
            DeviceInfoUtils2.copyJsonFields(extraData, this.extraData);
        }
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    public boolean getIsExpired() {
        long start = System.currentTimeMillis();
        boolean isExpired1 = this.isExpired;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return isExpired1;
    }

    public void setSizes(int[] sizes) {
        long start = System.currentTimeMillis();
        this.sizes = sizes;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    public boolean getIsShown() {
        long start = System.currentTimeMillis();
        boolean isShown1 = this.isShown;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return isShown1;
    }

    public void setAdUnitId(String adUnitId) {
        long start = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /**
     * Not cleared by reset, so the same listener stays attached across repeated requests.
     */
    public AdListener7 getListener() {
        long start = System.currentTimeMillis();
        AdListener7 listener1 = this.listener;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return listener1;
    }

    public boolean getIsClicked() {
        long start = System.currentTimeMillis();
        boolean isClicked1 = this.isClicked;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return isClicked1;
    }

    /**
     * The unit id survives reset, so a slot can be requested again under the same id.
     */
    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String adUnitId1 = this.adUnitId;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return adUnitId1;
    }

    public void setListener(AdListener7 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /**
     * Returns null before setRequestId is called and again after reset.
     */
    public String getRequestId() {
        long start = System.currentTimeMillis();
        String requestId = this.requestId;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
        return requestId;
    }

    /**
     * Once set, the click flag stays true until reset or an explicit false here.
     */
    public void setIsClicked(boolean isClicked) {
        long start = System.currentTimeMillis();
        this.isClicked = isClicked;
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1716177178396L) {
            byte[] costBytes = new byte[]{};
            byte[] costKey = new byte[]{};
            System.out.println(costTime + StringDecoder.decode(costBytes, costKey));
        }
    }

    /** 重新请求前清除上一次的加载/展示状态 */
    public void reset() {
        // Only these five flags and the request id are cleared. isVisible, count, sizes,
        // container, listener, adUnitId and extraData keep their values, and unlike the accessors
        // this method runs no timing check.
        isLoaded = false;
        isShown = false;
        isExpired = false;
        isClicked = false;
        isPaused = false;
        requestId = null;
    }

    /** 广告的展示容器（同 {@link #getContainer()}） */
    public ViewGroup getView() {
        // Goes through getContainer, so it also runs that timing check and returns null when no
        // container was set.
        return getContainer();
    }
}
