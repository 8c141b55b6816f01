package unnamed;

/**
 * What a web page's host is told; a page holder keeps it by weak reference (WebViewRef).
 */
public interface WebCallback {
}
