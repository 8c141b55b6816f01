/*
 * Holds a mutable set of view settings: ints, booleans, strings, and references to an
 * AdLoadController, an AdListener5, an Android Context, an AdSlotState and a nested Snapshot.
 * Callers fill it through setters and read it through getters, with no validation and no required
 * call order. equals, hashCode and toString cover every field by calling the getters, and copy()
 * builds a shallow copy. Snapshot is a small value holder with a generation counter, a count, a
 * timestamp and a Tag payload; it has its own equality, and ViewConfig's equality and hash descend
 * into it. Every method brackets its work with two System.currentTimeMillis reads, and the result
 * only feeds a print.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * A new instance starts with null references, zero ints and false booleans, and any combination of
 * values is accepted.
 */
public class ViewConfig {
    private AdLoadController config;
    private int version;
    private String title;
    private String path;
    /**
     * Nullable by annotation; equals treats a null detail as equal only to another null, and
     * hashCode hashes it as 43.
     */
    @Nullable
    private AdListener5 detail;
    /**
     * Compared with its own equals in equals() and included in hashCode and toString like any
     * other field.
     */
    private Context context;
    private AdSlotState parent;
    private String label;
    private int limit;
    private String description;
    private boolean hidden;
    private String name;
    private int pageSize;
    private boolean enabled;
    private int priority;
    /**
     * Held by reference, so equality and hash of this object follow whatever is later done to the
     * shared Snapshot, including increment().
     */
    private Snapshot state;

    // Each member times itself and prints the elapsed time only past an unreachable threshold.
    public void setPath(String path) {
        // The clock is read before and after the store, and the difference only feeds the print,
        // so the stored value is the same whether or not the print runs.
        long min = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            // Joins the elapsed milliseconds with the text from StringDecoder.decode and writes it
            // to standard output; nothing is stored or returned.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted, matching the field's annotation, and it stays comparable in equals.
     */
    public void setDetail(@Nullable AdListener5 detail) {
        long min = System.currentTimeMillis();
        this.detail = detail;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored, zero and negatives included; no range is enforced here.
     */
    public void setLimit(int limit) {
        long min = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the stored reference itself, so every caller shares the same Context object.
     */
    public Context getContext() {
        long min = System.currentTimeMillis();
        Context value = this.context;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * version is the first field that equals checks after canEqual and the first value folded into
     * hashCode.
     */
    public void setVersion(int version) {
        long min = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * equals, hashCode and toString call this getter instead of reading the field, so a subclass
     * that overrides it changes how instances compare, hash and print.
     */
    public int getPriority() {
        long min = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference as given; equals later compares it with AdLoadController's own equals.
     */
    public void setConfig(AdLoadController config) {
        long min = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * One half of the two-way check in equals: a subclass can override this to reject plain
     * ViewConfig objects, so a.equals(b) and b.equals(a) still agree.
     */
    public boolean canEqual(Object obj) {
        long min = System.currentTimeMillis();
        boolean value = obj instanceof ViewConfig;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        // The start time is taken once, and each return path below computes its own elapsed value
        // from it before leaving.
        long min = System.currentTimeMillis();
        // Same reference short-circuits to true without looking at any field.
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(obj instanceof ViewConfig)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ViewConfig other = (ViewConfig) obj;
        // Asks the other object, not this one, whether it accepts this type, which is what lets a
        // subclass keep equality symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive fields are compared first with !=, so a mismatch on any of them returns before
        // any object equals is called.
        if (getVersion() != other.getVersion()) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isHidden() != other.isHidden()) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPageSize() != other.getPageSize()) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadController $config = getConfig();
        AdLoadController other$config = other.getConfig();
        // Null-safe pattern used for every reference field: both null counts as equal, one null as
        // different, otherwise the left value's equals decides.
        if ($config == null ? other$config != null : !$config.equals(other$config)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String $title = getTitle();
        String other$title = other.getTitle();
        if ($title == null ? other$title != null : !$title.equals(other$title)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String $path = getPath();
        String other$path = other.getPath();
        if ($path == null ? other$path != null : !$path.equals(other$path)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdListener5 $detail = getDetail();
        AdListener5 other$detail = other.getDetail();
        // detail may be null by annotation, and this ternary handles that case without a call on
        // null.
        if ($detail == null ? other$detail != null : !$detail.equals(other$detail)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Context $context = getContext();
        Context other$context = other.getContext();
        // Context is compared through its equals, so two configs holding different Context objects
        // compare unequal even if all else matches.
        if ($context == null ? other$context != null : !$context.equals(other$context)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotState $parent = getParent();
        AdSlotState other$parent = other.getParent();
        // parent is compared through AdSlotState's equals, so its notion of equality decides here.
        if ($parent == null ? other$parent != null : !$parent.equals(other$parent)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String $label = getLabel();
        String other$label = other.getLabel();
        if ($label == null ? other$label != null : !$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String $description = getDescription();
        String other$description = other.getDescription();
        if ($description == null ? other$description != null : !$description.equals(other$description)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String $name = getName();
        String other$name = other.getName();
        if ($name == null ? other$name != null : !$name.equals(other$name)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Snapshot $state = getState();
        Snapshot other$state = other.getState();
        // Delegates to Snapshot.equals, which includes the generation counter, so two configs with
        // otherwise equal snapshots differ once one snapshot has been incremented.
        if ($state == null ? other$state != null : !$state.equals(other$state)) {
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every field matched, so it returns true.
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * In hashCode a true value contributes 79 and a false value 97.
     */
    public void setEnabled(boolean enabled) {
        long min = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the shared reference; equals and hashCode go through this getter.
     */
    public AdLoadController getConfig() {
        long min = System.currentTimeMillis();
        AdLoadController value = this.config;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * Value holder whose equals and hashCode cover generation, count, timestamp and payload;
     * increment() is its only synchronized method.
     */
    public static class Snapshot {
        private Tag payload;
        private long timestamp;
        /**
         * volatile, so a value written by increment() or setGeneration() on one thread is seen by
         * getGeneration() on another without taking the lock.
         */
        private volatile int generation = 0;
        private int count;

        /**
         * Plain read of a non-volatile field, with no lock.
         */
        public int getCount() {
            long min = System.currentTimeMillis();
            int value = this.count;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * A volatile write that does not take the lock increment() uses; it replaces the counter
         * outright.
         */
        public void setGeneration(int generation) {
            long min = System.currentTimeMillis();
            this.generation = generation;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same two-way type check as the outer class, for Snapshot and its subclasses.
         */
        public boolean canEqual(Object obj) {
            long min = System.currentTimeMillis();
            boolean value = obj instanceof Snapshot;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        @Override
        public boolean equals(Object obj) {
            // Follows the same order as the outer equals: identity, type, canEqual, primitives,
            // then the payload.
            long min = System.currentTimeMillis();
            if (obj == this) {
                long elapsed = System.currentTimeMillis() - min;
                if (elapsed > 1716177178356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(obj instanceof Snapshot)) {
                long elapsed = System.currentTimeMillis() - min;
                if (elapsed > 1716177178356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Snapshot other = (Snapshot) obj;

                // The other object's canEqual decides whether it accepts this type.
                if (!other.canEqual(this)) {
                    long elapsed = System.currentTimeMillis() - min;
                    if (elapsed > 1716177178356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // generation is part of equality, so two snapshots that differ only by how often
                // increment() ran are unequal.
                if (getGeneration() != other.getGeneration()) {
                    long elapsed = System.currentTimeMillis() - min;
                    if (elapsed > 1716177178356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                if (getCount() != other.getCount()) {
                    long elapsed = System.currentTimeMillis() - min;
                    if (elapsed > 1716177178356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // The timestamp is compared as an exact long, with no tolerance.
                if (getTimestamp() != other.getTimestamp()) {
                    long elapsed = System.currentTimeMillis() - min;
                    if (elapsed > 1716177178356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                Tag $payload = getPayload();
                Tag other$payload = other.getPayload();
                // With a null payload the result is true only when the other payload is also null.
                if ($payload == null) {
                    if (other$payload == null) {
                        long elapsed = System.currentTimeMillis() - min;
                        if (elapsed > 1716177178356L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    long elapsed = System.currentTimeMillis() - min;
                    if (elapsed > 1716177178356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // A non-null payload decides through Tag's equals, which receives the other
                // payload even when it is null.
                if ($payload.equals(other$payload)) {
                    long elapsed = System.currentTimeMillis() - min;
                    if (elapsed > 1716177178356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                long elapsed = System.currentTimeMillis() - min;
                if (elapsed > 1716177178356L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
        }

        @Override
        public int hashCode() {
            // Starts from 59 plus generation and folds count, timestamp and payload in with factor
            // 59. For example generation 2, count 3, timestamp 0 and a null payload give 61, 3602,
            // 212518, then 12538562 + 43 = 12538605.
            long min = System.currentTimeMillis();
            // The 59 added here is the starting value 1 multiplied by 59 and already merged with
            // generation.
            int generationPart = getGeneration() + 59;
            int count = (generationPart * 59) + getCount();
            long timestamp = getTimestamp();
            // The long is folded to an int by xoring its high and low halves. For example
            // timestamp 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
            int result =  (count * 59) + ((int) (timestamp ^ (timestamp >>> 32)));
            Tag $payload = getPayload();
            int scaled = result * 59;
            // A null payload hashes as 43, so two snapshots with null payloads and equal other
            // fields hash alike, matching equals.
            int hashCode = $payload == null ? 43 : $payload.hashCode();
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The total may overflow int and wrap, which Java allows without error.
            return hashCode + scaled;
        }

        /**
         * Volatile read, so it sees the latest completed write to generation.
         */
        public int getGeneration() {
            long min = System.currentTimeMillis();
            int value = this.generation;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public long getTimestamp() {
            long min = System.currentTimeMillis();
            long value = this.timestamp;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Holds this instance's lock, so two concurrent increment() calls cannot lose an update to
         * each other.
         */
        public synchronized void increment() {
            long min = System.currentTimeMillis();
            // ++ is a separate read and write, and the surrounding lock is what makes it one step
            // among increment() callers.
            this.generation++;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any int is accepted, and count takes part in equals and hashCode.
         */
        public void setCount(int count) {
            long min = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored Tag reference, which equals, hashCode and toString all read through
         * this getter.
         */
        public Tag getPayload() {
            long min = System.currentTimeMillis();
            Tag value = this.payload;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Null is accepted; equals and hashCode both have explicit null branches for it.
         */
        public void setPayload(Tag payload) {
            long min = System.currentTimeMillis();
            this.payload = payload;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Any long is accepted; hashCode folds it to an int.
         */
        public void setTimestamp(long timestamp) {
            long min = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        @Override
        public String toString() {
            long min = System.currentTimeMillis();
            // Builds the text in the fixed order generation, count, payload, timestamp, with text
            // from StringDecoder.decode between the values; a null payload is appended as "null"
            // by StringBuilder.
            String text = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getGeneration()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPayload()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            long elapsed = System.currentTimeMillis() - min;
            if (elapsed > 1716177178356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Returns the shared AdSlotState reference, which equals and hashCode read through this
     * getter.
     */
    public AdSlotState getParent() {
        long min = System.currentTimeMillis();
        AdSlotState value = this.parent;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May return null, since setDescription stores any String.
     */
    public String getDescription() {
        long min = System.currentTimeMillis();
        String value = this.description;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored limit unchanged, with no default substitution for zero.
     */
    public int getLimit() {
        long min = System.currentTimeMillis();
        int value = this.limit;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null and empty strings are both stored as given; equals tells them apart.
     */
    public void setDescription(String description) {
        long min = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the label as given; equals compares it with String.equals, so case matters.
     */
    public void setLabel(String label) {
        long min = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the Context reference without wrapping or copying it.
     */
    public void setContext(Context context) {
        long min = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored label, which may be null.
     */
    public String getLabel() {
        long min = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * In hashCode a true value contributes 79 and a false value 97.
     */
    public void setHidden(boolean hidden) {
        long min = System.currentTimeMillis();
        this.hidden = hidden;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int hashCode() {
        long min = System.currentTimeMillis();
        // Primitives are folded first, each step being times 59 plus the next value. With all
        // defaults: 0 + 59 = 59, 59 × 59 = 3481, 3481 × 59 = 205379, + 97 for false hidden =
        // 205476, × 59 = 12123084, + 0 pageSize, × 59 = 715261956, + 97 for false enabled =
        // 715262053.
        int result = ((((((((getVersion() + 59) * 59) + getLimit()) * 59) + (isHidden() ? 79 : 97)) * 59) + getPageSize()) * 59) + (isEnabled() ? 79 : 97);
        // The multiplications from here on overflow int and wrap; the trailing × 59 prepares for
        // adding the config term on the next line.
        int hashCode = ((result * 59) + getPriority()) * 59;
        AdLoadController $config = getConfig();
        // No extra × 59 here because the previous line already applied it; a null config
        // contributes 43.
        int result2 = hashCode + ($config == null ? 43 : $config.hashCode());
        String $title = getTitle();
        int result3 = (result2 * 59) + ($title == null ? 43 : $title.hashCode());
        String $path = getPath();
        int result4 = (result3 * 59) + ($path == null ? 43 : $path.hashCode());
        AdListener5 $detail = getDetail();
        int result5 = (result4 * 59) + ($detail == null ? 43 : $detail.hashCode());
        Context $context = getContext();
        int result6 = (result5 * 59) + ($context == null ? 43 : $context.hashCode());
        AdSlotState $parent = getParent();
        int result7 = (result6 * 59) + ($parent == null ? 43 : $parent.hashCode());
        String $label = getLabel();
        int result8 = (result7 * 59) + ($label == null ? 43 : $label.hashCode());
        String $description = getDescription();
        int result9 = (result8 * 59) + ($description == null ? 43 : $description.hashCode());
        String $name = getName();
        int result10 = (result9 * 59) + ($name == null ? 43 : $name.hashCode());
        Snapshot $state = getState();
        // The state term includes Snapshot's hash, which depends on its generation, so increment()
        // on a shared snapshot changes this object's hash as well.
        int result11 = (result10 * 59) + ($state == null ? 43 : $state.hashCode());
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Equal objects give equal results because the same getters and fields are used as in
        // equals.
        return result11;
    }

    /**
     * Returns the stored version; equals and hashCode read it through this getter.
     */
    public int getVersion() {
        long min = System.currentTimeMillis();
        int value = this.version;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the Snapshot by reference, so a later increment() on it shows up in this object's
     * equals and hashCode.
     */
    public void setState(Snapshot state) {
        long min = System.currentTimeMillis();
        this.state = state;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the stored page size, which copy() leaves at zero on the new instance.
     */
    public int getPageSize() {
        long min = System.currentTimeMillis();
        int value = this.pageSize;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Any int is stored; pageSize takes part in equals and hashCode.
     */
    public void setPageSize(int pageSize) {
        long min = System.currentTimeMillis();
        this.pageSize = pageSize;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the name as given, null included.
     */
    public void setName(String name) {
        long min = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored; priority is the last primitive folded into hashCode.
     */
    public void setPriority(int priority) {
        long min = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // pageSize is not carried over to the copy.
    public ViewConfig copy() {
        // Assigns the fields straight across, so the copy compares equal to the source only when
        // the source's pageSize is 0.
        long min = System.currentTimeMillis();
        // The new instance starts from the defaults, so any field not assigned below keeps its
        // zero, false or null value.
        ViewConfig copy = new ViewConfig();
        copy.config = this.config;
        copy.name = this.name;
        copy.hidden = this.hidden;
        copy.limit = this.limit;
        // The Snapshot object is shared, not duplicated, so increment() through either config
        // changes both.
        copy.state = this.state;
        copy.priority = this.priority;
        copy.path = this.path;
        copy.parent = this.parent;
        copy.label = this.label;
        copy.enabled = this.enabled;
        copy.title = this.title;
        copy.detail = this.detail;
        // Shares the same Context reference with the source.
        copy.context = this.context;
        copy.description = this.description;
        copy.version = this.version;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }

    /**
     * May return null, since setName stores any String.
     */
    public String getName() {
        long min = System.currentTimeMillis();
        String value = this.name;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the AdSlotState reference without copying it.
     */
    public void setParent(AdSlotState parent) {
        long min = System.currentTimeMillis();
        this.parent = parent;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored title, which may be null.
     */
    public String getTitle() {
        long min = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the title as given; equals compares it with String.equals.
     */
    public void setTitle(String title) {
        long min = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long min = System.currentTimeMillis();
        // Appends every field in declaration order, with text from StringDecoder.decode around
        // each value; null references are appended as "null" by StringBuilder, and the nested
        // state prints through Snapshot.toString.
        String text = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getConfig()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVersion()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDetail()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getContext()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getParent()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isHidden()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageSize()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getState()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * May return null, per the field's annotation, so callers must check before using it.
     */
    @Nullable
    public AdListener5 getDetail() {
        long min = System.currentTimeMillis();
        AdListener5 value = this.detail;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the shared Snapshot, so changes made through it are visible to every holder.
     */
    public Snapshot getState() {
        long min = System.currentTimeMillis();
        Snapshot value = this.state;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored flag, false until setEnabled(true) is called.
     */
    public boolean isEnabled() {
        long min = System.currentTimeMillis();
        boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored path, which may be null.
     */
    public String getPath() {
        long min = System.currentTimeMillis();
        String value = this.path;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored flag, false until setHidden(true) is called.
     */
    public boolean isHidden() {
        long min = System.currentTimeMillis();
        boolean value = this.hidden;
        long elapsed = System.currentTimeMillis() - min;
        if (elapsed > 1716177178356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
