/*
 * Immutable holder that stores one String when constructed and returns it from getValue. It
 * implements ContentListener but adds no further behaviour here.
 */
package unnamed;

public class StringHolder implements ContentListener {

    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long timeMatics1 = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178826L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
