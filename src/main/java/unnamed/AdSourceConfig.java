/*
 * Holds the settings of one ad source as a mutable bean with getters and setters and no checks on
 * the values. Each accessor only copies the field to or from a local, then runs the same
 * elapsed-time test that the dispatcher uses. LoadState gives shared integer codes for loaded,
 * failed and idle states.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceConfig {

    /**
     * Stays null until setSourceType is called, so getSourceType may return null.
     */
    private AdSourceType sourceType;

    /**
     * A boxed Boolean, so it can be null as well as true or false. A caller that unboxes
     * getEnabled before setEnabled has run gets a NullPointerException.
     */
    private Boolean enabled;

    /**
     * Defaults to 0.0 until setRatio stores a value, and any double is accepted, including a
     * negative value or NaN.
     */
    private double ratio;

    /**
     * Defaults to 0, and setCount accepts any int, including a negative value.
     */
    private int count;

    private String name;

    private String label;

    private String title;

    private String code;

    private int priority = 0;

    /**
     * Unlike the other flags, this one starts out true, so a config is visible until
     * setVisible(false) is called.
     */
    private boolean visible = true;

    private String url;

    public void setSourceType(AdSourceType sourceType) {
        long start = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed-time check; the threshold is never reached in practice
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, which may be null, as it is.
     */
    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Only the flag changes, and no other field depends on it.
     */
    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The reference is stored as given, so null replaces any earlier title.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads the double once into a local, so the value returned is the one seen before the timing
     * test.
     */
    public double getRatio() {
        long start = System.currentTimeMillis();
        double result = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setRatio(double ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null until setName has run.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String result = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * No lower or upper bound is enforced here.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null until setSourceType has run.
     */
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = sourceType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns true for a fresh instance because of the field's initial value.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean result = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null, which restores the unset state that getEnabled reports.
     */
    public void setEnabled(Boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns 0 for a fresh instance.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * The URL is stored as given, with no parsing or format check.
     */
    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null until setCode has run.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String result = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Interface fields are implicitly public static final, so these codes are compile-time
     * constants that callers can compare with ==.
     */
    public interface LoadState {
        /**
         * Success is the only positive code.
         */
        int LOADED = 1;
        /**
         * Failure is the only negative code, so a sign test is enough to tell success from
         * failure.
         */
        int FAILED = -1;
        /**
         * Zero is the neutral state, which matches the default value of an int.
         */
        int IDLE = 0;
    }

}
