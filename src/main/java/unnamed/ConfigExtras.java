package unnamed;

/**
 * The switch part of the SDK's server config (parsed by ConfigParser), as the last answer set it.
 */
public class ConfigExtras {
    private static volatile PagingInfo current;

    public static void apply(PagingInfo switchConfig) {
        current = switchConfig;
    }
}
