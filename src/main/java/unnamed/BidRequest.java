/*
 * Plain data model for a bid request that fastjson serializes, with each @JSONField giving the
 * JSON key independently of the Java field name. Nested static classes hold the impression list,
 * the device with its geo and extension data, the app, and a request extension. Callers fill the
 * public fields directly, and nothing here validates them. Boxed Integer and Boolean fields and
 * @Nullable references may stay null, which fastjson leaves out of its output by default.
 * Primitive int fields are always written, as 0 if unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "app")
    public App app;

    /**
     * May be null, in which case the currency list is omitted from the serialized request.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidRequestExt extension;

    public static class Impression {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            /**
             * Boxed so that an unset duration is left out instead of being sent as 0, unlike width
             * and height.
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class Device {
        @JSONField(name = "h")
        public int height;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "model")
        @Nullable
        public String model;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "make")
        @Nullable
        public String make;

        /**
         * The only field with a default value, decoded when each Device is constructed; callers
         * may overwrite it or set it to null.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "didmd5")
        public String didMd5;

        /**
         * A primitive int, so an unset connection type is still sent, as 0.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        public static class Geo {
            @JSONField(name = "lat")
            public String lat;

            /**
             * Named lon because long is a Java keyword; the JSON key is still "long".
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "name")
        @Nullable
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * The Boolean fields are three-state: true, false, or null, which omits the key entirely.
     */
    public static class BidRequestExt {
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
    }
}
