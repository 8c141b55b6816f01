/*
 * Mutable holder that pairs an int priority with a name, with plain setters, getters and a
 * toString that renders both fields. The no-argument constructor leaves priority at 0 and name
 * null until the setters run.
 */
package unnamed;

/**
 * 优先级与名称实体类
 */
public class PlatformTag {

    /**
     * Set only through the two-argument constructor or setPriority; no range is checked, so any
     * int, including a negative one, is stored.
     */
    private int priority;

    /**
     * May be null, because nothing here rejects it.
     */
    private String name;

    public PlatformTag() {
    }

    public PlatformTag(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    public void setPriority(int priority) {
        long b = System.currentTimeMillis();
        this.priority = priority;
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178403L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String name) {
        long b = System.currentTimeMillis();
        this.name = name;
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178403L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long b = System.currentTimeMillis();
        int priority = this.priority;
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178403L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public String getName() {
        long b = System.currentTimeMillis();
        String name = this.name;
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178403L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public String toString() {
        long b = System.currentTimeMillis();
        // String concatenation renders a null name as the text null instead of throwing, and the
        // final literal closes the output with a quote and a brace.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name +
                "'}";
        long e = System.currentTimeMillis() - b;
        if (e > 1716177178403L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
