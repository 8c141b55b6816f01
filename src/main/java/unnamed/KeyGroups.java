package unnamed;

/**
 * Encoded string constants, decoded when the interface is loaded.
 */
public interface KeyGroups {

    interface LegacyKeys {

        String legacyKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    }
}
