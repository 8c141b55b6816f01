/*
 * Holds a single ad click as an ad id, the advertised app's package name and a click time in epoch
 * milliseconds, which callers fill through setters and read back through getters. Gson maps the
 * package name and click time to fixed JSON keys through @SerializedName. isExpired compares the
 * stored click time with the current wall clock to decide whether the record is three days old or
 * more.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    private String adId;

    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * Must use the same epoch-millisecond scale as System.currentTimeMillis, because isExpired
     * subtracts it from that clock; left at the default 0, the record counts as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;


    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long result = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /*
    判断記錄是否已過期(過期為三天)
    @return 是否已過期
    */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        // 3*24*60*60*1000 is 259,200,000 ms, which fits in int before being widened to long for
        // the comparison. Example: a clickTime of 1,000,000 against a clock of 260,200,000 gives a
        // gap of exactly 259,200,000, which is expired because the test is >=. A clickTime later
        // than the clock gives a negative gap and is not expired.
        boolean expired = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expired;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Only the package name and click time are appended; adId is not part of the text, and a
        // null package name is rendered as null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178309L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
