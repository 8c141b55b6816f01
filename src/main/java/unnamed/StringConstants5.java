package unnamed;

/**
 * Holds one decoded default string, computed when Defaults is first initialized.
 */
public interface StringConstants5 {

    interface Defaults {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
