package unnamed;

/**
 * Build settings of the app's backend requests. The backend host comes from the setting (system property)
 * {@code app.api.host}; default {@code http://localhost:8080/} (this machine). Request URLs are this host
 * followed by the request's path.
 */
public final class BuildConfigConstants {

    private BuildConfigConstants() {
    }

    /** The backend host (scheme, host, port, ending with '/'). */
    public static final String default_stored = withSlash(System.getProperty("app.api.host", "http://localhost:8080/"));

    /** The host suffix of the alternative environments; none by default. */
    public static final String default_suffix = System.getProperty("app.api.suffix", "");

    /** The version of the request protocol the app speaks. */
    public static final int configVersion = Integer.getInteger("app.api.version", 1);

    /** The network type reported when no debug override is set (0: unknown). */
    public static final int default_network_type = 0;

    private static String withSlash(String host) {
        return host.endsWith("/") ? host : host + "/";
    }
}
