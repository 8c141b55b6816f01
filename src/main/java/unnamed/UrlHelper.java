/*
 * getBaseUrl reads web_host, lets the TEST environment override it with web_host_test, and returns
 * it with exactly one trailing slash.
 */
package unnamed;

/**
 * 网页地址的主机：由设置 web_host（测试环境 web_host_test）给出，见 {@link ConfigManager}；
 * 未设置时指向本机。
 */
public class UrlHelper {
    private static final String LOCAL_HOST = "http://localhost:8080/";

    public static String getBaseUrl(AppEnvironment environment) {
        ConfigManager.Config config = ConfigManager.getInstance().getConfig();
        String host = config.getString("web_host", LOCAL_HOST);
        if (environment == AppEnvironment.TEST) {
            // For TEST, a missing web_host_test falls back to the web_host just read, not to the
            // local host.
            host = config.getString("web_host_test", host);
        }
        // A host ending in "app" gets "/" appended, while one already ending in "/" is returned as
        // it is.
        return host.endsWith("/") ? host : host + "/";
    }
}
