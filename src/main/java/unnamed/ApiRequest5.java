/*
 * Collects eight request parameters (platform, user id, version, device id, secret, language,
 * channel, region) and turns each one into a call on the HttpClient singleton. A Builder gathers
 * the values through chained setters, and build() creates a fresh instance and copies every field
 * into it through the static setters. Each request method passes one stored field, after two
 * strings produced by StringDecoder.decode, to getAppSecureKey, getAppKey, getAppPartner or
 * getAppId, and returns that call's result unchanged. Fields left unset on the Builder reach these
 * calls as null.
 */
package unnamed;

public final class ApiRequest5 {

    /**
     * Entry point for callers outside this class, since both constructors are private; each call
     * yields a separate Builder whose eight fields all start as null.
     */
    public static Builder builder() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        Builder builder = new Builder();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Private so that code outside this class cannot create an instance directly; Builder.build()
     * is the path that creates one and fills its fields.
     */
    private ApiRequest5() {

    }

    /**
     * The static setters take the target instance as a parameter because the nested Builder calls
     * them during build(). Each overwrites one private field and returns the value it was given,
     * which build() ignores. A null apiRequest fails with NullPointerException at the assignment,
     * and a null value is stored as is.
     */
    public static String setSecret(ApiRequest5 apiRequest, String str) {
        long startTime = System.currentTimeMillis();
        apiRequest.secret = str;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores userId, which requestUserId later sends to getAppKey.
     */
    public static String setUserId(ApiRequest5 apiRequest, String userId) {
        long startTime = System.currentTimeMillis();
        apiRequest.userId = userId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Stores language, which requestLanguage later sends to getAppPartner.
     */
    public static String setLanguage(ApiRequest5 apiRequest, String language) {
        long startTime = System.currentTimeMillis();
        apiRequest.language = language;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return language;
    }

    /**
     * The device id stored here goes through getAppKey, the same call used for user id and region.
     */
    public static String setDeviceId(ApiRequest5 apiRequest, String id) {
        long startTime = System.currentTimeMillis();
        apiRequest.deviceId = id;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String setVersion(ApiRequest5 apiRequest, String str) {
        long startTime = System.currentTimeMillis();
        apiRequest.version = str;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Channel, platform and version all end up as the third argument of getAppId.
     */
    public static String setChannel(ApiRequest5 apiRequest, String channel) {
        long startTime = System.currentTimeMillis();
        apiRequest.channel = channel;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static String setPlatform(ApiRequest5 apiRequest, String platform) {
        long startTime = System.currentTimeMillis();
        apiRequest.platform = platform;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    public static String setRegion(ApiRequest5 apiRequest, String region) {
        long startTime = System.currentTimeMillis();
        apiRequest.region = region;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Sends the stored secret as the third argument of getAppSecureKey, the only request method
     * that uses that call. The first two arguments are decoded again on every invocation rather
     * than cached. Whatever getAppSecureKey returns, including null, is passed straight back, and
     * any exception it throws propagates because nothing here catches it.
     */
    public String requestSecret() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppSecureKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.secret);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }

    /**
     * userId, deviceId and region are all sent through getAppKey with the same two decoded leading
     * arguments, so these three methods differ only in which field they pass.
     */
    public String requestUserId() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }

    /**
     * Identical to requestUserId except that deviceId is the third argument.
     */
    public String requestDeviceId() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }

    /**
     * language is the only field routed to getAppPartner.
     */
    public String requestLanguage() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppPartner(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.language);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }

    /**
     * channel, platform and version share getAppId, so changing how getAppId treats its third
     * argument affects all three methods.
     */
    public String requestChannel() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppId(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.channel);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }

    /**
     * Passes platform to getAppId; if the Builder never called setPlatform, null is passed here.
     */
    public String requestPlatform() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppId(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.platform);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }

    /**
     * Passes version to getAppId, as requestChannel does with channel.
     */
    public String requestVersion() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppId(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.version);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }


    /**
     * Passes region to getAppKey, the third method that shares that call with requestUserId and
     * requestDeviceId.
     */
    public String requestRegion() {
        long startTime = System.currentTimeMillis();// 开始记录方法执行时间
        String authorization = HttpClient.getInstance().getAppKey(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.region);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177184045L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authorization;
    }

    /**
     * Holds its own value for each parameter until build(). Setters return this so calls can be
     * chained, and a repeated setter keeps only the last value. Later setter calls do not change
     * instances already built, because build() writes the current values into a new object.
     */
    public static class Builder {
        private Builder() {
        }

        /**
         * Fills the secret field, even though this setter is named differently from the others.
         */
        public Builder setSecretValue(String str) {
            long startTime = System.currentTimeMillis();
            this.secret = str;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserId(String str) {
            long startTime = System.currentTimeMillis();
            this.userId = str;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String str) {
            long startTime = System.currentTimeMillis();
            this.deviceId = str;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No value is checked or normalised; any string, empty or null, is kept as given.
         */
        public Builder setLanguage(String language) {
            long startTime = System.currentTimeMillis();
            this.language = language;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVersion(String version) {
            long startTime = System.currentTimeMillis();
            this.version = version;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPlatform(String platform) {
            long startTime = System.currentTimeMillis();
            this.platform = platform;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRegion(String region) {
            long startTime = System.currentTimeMillis();
            this.region = region;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new ApiRequest5 on every call and copies all eight Builder fields into it
         * through the outer class's static setters. The order of those calls has no effect because
         * each writes a different field. Two builds from the same Builder give separate objects
         * that hold the same values.
         */
        public ApiRequest5 build() {
            long startTime = System.currentTimeMillis();
            ApiRequest5 apiRequest = new ApiRequest5();
            ApiRequest5.setPlatform(apiRequest, this.platform);
            ApiRequest5.setUserId(apiRequest, this.userId);
            ApiRequest5.setVersion(apiRequest, this.version);
            ApiRequest5.setDeviceId(apiRequest, this.deviceId);
            ApiRequest5.setSecret(apiRequest, this.secret);
            ApiRequest5.setLanguage(apiRequest, this.language);
            ApiRequest5.setRegion(apiRequest, this.region);
            ApiRequest5.setChannel(apiRequest, this.channel);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716177184045L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest;
        }

        /**
         * Builder-side values for the outer fields, each null until its setter runs.
         */
        private String secret;
        private String userId;
        private String deviceId;
        private String language;
        private String version;
        private String channel;
        private String platform;
        private String region;
    }

    // 平台
    private String platform;
    // 用户id
    private String userId;
    // 版本
    private String version;
    // 设备id
    private String deviceId;
    /**
     * Read only by requestSecret, which passes it to getAppSecureKey rather than getAppKey or
     * getAppId.
     */
    private String secret;
    // 语言
    private String language;
    // 渠道
    private String channel;
    // 地区
    private String region;
}
