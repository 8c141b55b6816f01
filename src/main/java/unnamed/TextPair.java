/*
 * Mutable pair of two strings with getters and setters and no validation.
 */
package unnamed;

public class TextPair {

    /**
     * The only constructor always replaces these initial values, so passing null leaves a field
     * null rather than at its initializer.
     */
    private String first = "";
    private String second = "";

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Reflects the latest setFirst call, or the constructor argument if there was none.
     */
    public String getFirst() {
        long start = System.currentTimeMillis();
        String value = this.first;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178426L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Accepts null; getFirst then returns null.
     */
    public void setFirst(String first) {
        long start = System.currentTimeMillis();
        this.first = first;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178426L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Accepts null; getSecond then returns null.
     */
    public void setSecond(String second) {
        long start = System.currentTimeMillis();
        this.second = second;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178426L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reflects the latest setSecond call, or the constructor argument if there was none.
     */
    public String getSecond() {
        long start = System.currentTimeMillis();
        String value = this.second;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178426L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
