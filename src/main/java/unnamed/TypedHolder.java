/*
 * Mutable holder pairing an int with an optional payload of type T. The fields are public, so
 * direct access and the accessors read and write the same values, with no synchronization between
 * threads.
 */
package unnamed;

/**
 * 持有int信息
 */
public class TypedHolder<T> {
    public int value;
    //额外信息
    public T payload;

    /**
     * Leaves value at 0 and payload null.
     */
    public TypedHolder() {
    }

    /**
     * The getters and setters time their single field access and print only past a fixed
     * threshold, never changing the value.
     */
    public int getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = this.value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setValue(int var) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = var;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(T exInfo){
        long currentTimeMillis = System.currentTimeMillis();
        this.payload = exInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        T payload = this.payload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    public TypedHolder(int value) {
        // Delegates to the two-argument constructor with a null payload.
        this(value, null);
    }

    public TypedHolder(int value, T payload) {
        this.value = value;
        this.payload = payload;
    }
}
