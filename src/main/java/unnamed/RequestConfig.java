/*
 * Holds a request's name, url, enabled flag, interceptor and converter, filled in through the
 * nested Builder. builder(name) creates a Builder with a fixed name, setUrl and setInterceptor
 * fill the rest, and build() copies the builder fields into a new instance through the static
 * setters. The static setters take the target instance and return the value they stored, so they
 * can also change an existing config from outside. Neither the builder nor any static setter
 * assigns converter, so getConverter returns null for built configs.
 */
package unnamed;

public final class RequestConfig {

    private String url;
    private boolean enabled;
    private String name;
    private TextStyle interceptor;
    private AdEventListener2 converter;

    /**
     * The marker argument is passed as null; the two-argument Builder constructor ignores it and
     * only forwards the name.
     */
    public static Builder builder(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestConfig.Builder builder = new Builder(name, (ConfigMarker) null);
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Static setters write the field of the given config and return the written value rather than
     * the config; a null config throws NullPointerException.
     */
    public static String setUrl(RequestConfig config, String url) {
        long currentTimeMillis = System.currentTimeMillis();
        config.url = url;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static boolean setEnabled(RequestConfig config, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        config.enabled = enabled;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String setName(RequestConfig config, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        config.name = name;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static TextStyle setInterceptor(RequestConfig config, TextStyle interceptor) {
        long currentTimeMillis = System.currentTimeMillis();
        config.interceptor = interceptor;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interceptor;
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String url = this.url;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public AdEventListener2 getConverter() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 converter = this.converter;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return converter;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = this.name;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public TextStyle getInterceptor() {
        long currentTimeMillis = System.currentTimeMillis();
        TextStyle interceptor = this.interceptor;
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1716177184062L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interceptor;
    }

    private RequestConfig() {
    }

    /**
     * Public route to the private constructor; the marker is never read, so the null that build()
     * passes is accepted.
     */
    public RequestConfig(ConfigMarker marker) {
        this();
    }

    public static class Builder {
        private String url;
        /**
         * Defaults to true, so a builder that never receives a url produces an enabled config.
         */
        private boolean enabled = true;
        private final String name;
        private TextStyle interceptor;

        /**
         * Storing a url also switches enabled to false, and nothing on the builder sets it back;
         * builder("a").setUrl("u").build() gives url "u" with isEnabled() false, while
         * builder("a").build() gives url null with isEnabled() true.
         */
        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = url;
            this.enabled = false;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1716177184062L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setInterceptor(TextStyle interceptor) {
            long currentTimeMillis = System.currentTimeMillis();
            this.interceptor = interceptor;
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1716177184062L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new RequestConfig from the builder's current fields, so one builder
         * can produce several configs; interceptor, name, url and enabled are copied in that
         * order.
         */
        public RequestConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            RequestConfig requestConfig = new RequestConfig((ConfigMarker) null);
            RequestConfig.setInterceptor(requestConfig, this.interceptor);
            RequestConfig.setName(requestConfig, this.name);
            RequestConfig.setUrl(requestConfig, this.url);
            RequestConfig.setEnabled(requestConfig, this.enabled);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716177184062L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestConfig;
        }

        /**
         * The name is final and fixed here; a null name is stored as given.
         */
        private Builder(String name) {
            this.name = name;
        }

        public Builder(String name, ConfigMarker marker) {
            this(name);
        }
    }
}
