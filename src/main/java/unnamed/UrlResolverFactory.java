/*
 * Double-checked locking on a volatile field builds one UrlResolver.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the one video cache of the app.
 */
public final class UrlResolverFactory {

    private static volatile UrlResolver resolver;

    private UrlResolverFactory() {
    }

    public static UrlResolver create(Context context) {
        if (resolver == null) {
            synchronized (UrlResolverFactory.class) {
                if (resolver == null) {
                    // Built from the first caller's application context; contexts passed later are
                    // ignored.
                    resolver = new UrlResolver(context.getApplicationContext());
                }
            }
        }
        return resolver;
    }
}
