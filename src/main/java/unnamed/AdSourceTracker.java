/*
 * Holds a mutable record of two long counters, two int sizes, a page count, a name, an
 * AdPositionConfig reference and three boolean flags, exposed only through getters and setters.
 * Every accessor reads the clock before and after its single field access and prints the elapsed
 * milliseconds plus a decoded string only when that difference exceeds a fixed constant, so it
 * normally has no side effect. equals, hashCode and toString read every field through the getters,
 * so they pass through the same timing wrapper and must cover the same fields. No method checks
 * values or needs calls in any particular order.
 */
package unnamed;

public class AdSourceTracker {
    private long offset;
    private long totalBytes;
    private int capacity;
    private int limit;
    private String name;
    /**
     * May be null; equals and hashCode defer to AdPositionConfig's own equals and hashCode, so
     * changing that class's equality changes this one's too.
     */
    private AdPositionConfig source;
    /**
     * Volatile, so a value written by setRunning on one thread is seen by a later isRunning on
     * another; the other fields carry no such visibility guarantee.
     */
    private volatile boolean running;
    private boolean dirty;
    private boolean enabled;
    private int pageCount;

    /**
     * Accepts any int, including zero and negatives; the value only feeds equals, hashCode and
     * toString.
     */
    public void setPageCount(final int pageCount) {
        // The two clock reads bracket a single assignment, so the difference is normally 0 or a
        // few milliseconds and the print branch below does not run.
        long currentTime = System.currentTimeMillis();
        this.pageCount = pageCount;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The volatile field is read once into result before the timing check, so the returned value
     * is the one that was read even if another thread changes it meanwhile.
     */
    public boolean isRunning() {
        long currentTime = System.currentTimeMillis();
        boolean result = this.running;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores the reference as given; null is allowed and equals, hashCode and toString each handle
     * it.
     */
    public void setName(final String name) {
        long currentTime = System.currentTimeMillis();
        this.name = name;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setDirty(final boolean dirty) {
        long currentTime = System.currentTimeMillis();
        this.dirty = dirty;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Fields are compared in a fixed order, primitives first and the two object fields last;
        // the first mismatch returns false, and each exit runs the same timing check before
        // returning.
        long currentTime = System.currentTimeMillis();
        if (o == this) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        if (!(o instanceof AdSourceTracker)) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        final AdSourceTracker other = (AdSourceTracker)o;
        // Asking the other object whether it accepts this one keeps equality symmetric if a
        // subclass overrides canEqual to refuse plain AdSourceTracker instances.
        if (!other.canEqual(this)) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getOffset() != other.getOffset()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getTotalBytes() != other.getTotalBytes()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getCapacity() != other.getCapacity()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // Uses isRunning, so each side is a fresh volatile read; two trackers can compare
        // differently from one moment to the next if another thread is toggling the flag.
        if (this.isRunning() != other.isRunning()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.isDirty() != other.isDirty()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getPageCount() != other.getPageCount()) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // Null-safe name check: both null counts as equal, one null counts as different, otherwise
        // String.equals decides.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null) {
            if (other$name != null) {
                long timeCost = System.currentTimeMillis() - currentTime;
                if (timeCost > 1716177178382L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
        }
        else if (!this$name.equals(other$name)) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // The source check decides the final result: both null gives true, this non-null and equal
        // to the other gives true, and every other case falls through to false below.
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null) {
            if (other$source == null) {
                long timeCost = System.currentTimeMillis() - currentTime;
                if (timeCost > 1716177178382L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return true;
            }
        }
        else if (this$source.equals(other$source)) {
            long timeCost = System.currentTimeMillis() - currentTime;
            if (timeCost > 1716177178382L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        // Reached when this source is null but the other is not, or when the two sources are
        // unequal.
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal trackers always hash alike; a field
        // added to one method has to be added to the other.
        long currentTime = System.currentTimeMillis();
        final long $offset = this.getOffset();
        int result = 1;
        // Folds the long into an int by XOR-ing its high and low halves, e.g. offset 4294967297
        // (2^32 + 1) gives high 1 and low 1, which fold to 0.
        result = result * 59 + (int)($offset ^ $offset >>> 32);
        final long $totalBytes = this.getTotalBytes();
        result = result * 59 + (int)($totalBytes ^ $totalBytes >>> 32);
        // With every field zero, false or null, the running value goes 1, 59, 3481, 205379,
        // 12117361, and then 714924396 after the first false flag adds 97.
        result = result * 59 + this.getCapacity();
        result = result * 59 + this.getLimit();
        // Booleans add 79 for true and 97 for false instead of 1 and 0, so a flipped flag still
        // moves the hash.
        result = result * 59 + (this.isRunning() ? 79 : 97);
        result = result * 59 + (this.isDirty() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getPageCount();
        final Object $name = this.getName();
        // A null name or source adds 43 rather than failing.
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());
        final Object $source = this.getSource();
        result = result * 59 + (($source == null) ? 43 : $source.hashCode());
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // The multiplications overflow and wrap silently in int arithmetic, which is expected; the
        // result may be negative.
        return result;
    }

    /**
     * Reads a plain field, so from another thread it may show a stale value, unlike isRunning.
     */
    public boolean isDirty() {
        long currentTime = System.currentTimeMillis();
        boolean result = this.dirty;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns the stored value unchanged; nothing here changes offset except setOffset.
     */
    public long getOffset() {
        long currentTime = System.currentTimeMillis();
        long result = this.offset;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores the flag as given; it only affects equals, hashCode and toString.
     */
    public void setEnabled(final boolean enabled) {
        long currentTime = System.currentTimeMillis();
        this.enabled = enabled;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getCapacity() {
        long currentTime = System.currentTimeMillis();
        int result = this.capacity;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public long getTotalBytes() {
        long currentTime = System.currentTimeMillis();
        long result = this.totalBytes;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Keeps the given reference, not a copy, so later changes to that AdPositionConfig show up in
     * this tracker's equals, hashCode and toString.
     */
    public void setSource(final AdPositionConfig source) {
        long currentTime = System.currentTimeMillis();
        this.source = source;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getPageCount() {
        long currentTime = System.currentTimeMillis();
        int result = this.pageCount;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Accepts any int; nothing here ties capacity to limit, offset or totalBytes.
     */
    public void setCapacity(final int capacity) {
        long currentTime = System.currentTimeMillis();
        this.capacity = capacity;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Accepts any int, including one larger than capacity.
     */
    public void setLimit(final int limit) {
        long currentTime = System.currentTimeMillis();
        this.limit = limit;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isEnabled() {
        long currentTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * The write goes to the volatile field, so other threads calling isRunning see it.
     */
    public void setRunning(final boolean running) {
        long currentTime = System.currentTimeMillis();
        this.running = running;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public AdPositionConfig getSource() {
        long currentTime = System.currentTimeMillis();
        AdPositionConfig result = this.source;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public String getName() {
        long currentTime = System.currentTimeMillis();
        String result = this.name;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Returns true for any AdSourceTracker, subclasses included; a subclass that adds fields to
     * equals should override this to return true only for its own type.
     */
    public boolean canEqual(final Object other) {
        long currentTime = System.currentTimeMillis();
        boolean result = other instanceof AdSourceTracker;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Accepts any long, including negatives; offset and totalBytes are stored independently.
     */
    public void setOffset(final long offset) {
        long currentTime = System.currentTimeMillis();
        this.offset = offset;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getLimit() {
        long currentTime = System.currentTimeMillis();
        int result = this.limit;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Stores the value as given; nothing keeps it at or above offset.
     */
    public void setTotalBytes(final long totalBytes) {
        long currentTime = System.currentTimeMillis();
        this.totalBytes = totalBytes;
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String toString() {
        long currentTime = System.currentTimeMillis();
        // Joins a decoded label before each value and one after the last; the order is offset,
        // totalBytes, capacity, limit, name, source, running, dirty, enabled, pageCount, which
        // differs from the order equals uses, and a null name or source is rendered as the text
        // null by string concatenation.
        String result = StringDecoder.decode(new byte[0], new byte[0]) + this.getOffset() + StringDecoder.decode(new byte[0], new byte[0]) + this.getTotalBytes() + StringDecoder.decode(new byte[0], new byte[0]) + this.getCapacity() + StringDecoder.decode(new byte[0], new byte[0]) + this.getLimit() + StringDecoder.decode(new byte[0], new byte[0]) + this.getName() + StringDecoder.decode(new byte[0], new byte[0]) + this.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + this.isRunning() + StringDecoder.decode(new byte[0], new byte[0]) + this.isDirty() + StringDecoder.decode(new byte[0], new byte[0]) + this.isEnabled() + StringDecoder.decode(new byte[0], new byte[0]) + this.getPageCount() + StringDecoder.decode(new byte[0], new byte[0]);
        long timeCost = System.currentTimeMillis() - currentTime;
        if (timeCost > 1716177178382L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
