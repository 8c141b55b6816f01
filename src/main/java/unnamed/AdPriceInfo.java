/*
 * Holds a level, a price and a timestamp that are set once in the constructor and returned
 * unchanged by the getters; no setters exist.
 */
package unnamed;

public class AdPriceInfo {
    private final int level;
    private final double price;
    private final long timestamp;

    /**
     * Nothing is validated: a negative price, any level or any timestamp is stored as given.
     */
    public AdPriceInfo(int level, double price, long timestamp) {
        this.level = level;
        this.price = price;
        this.timestamp = timestamp;
    }

    /**
     * Returns the exact double passed in, with no rounding or conversion.
     */
    public double getPrice() {
        long start = System.currentTimeMillis();
        double value = this.price;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178404L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * The timestamp's unit is whatever the caller passed; nothing here converts it.
     */
    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = this.timestamp;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178404L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = this.level;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178404L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
