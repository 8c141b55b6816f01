/*
 * Declares shared string constants, each produced by StringDecoder.decode. Interface fields are
 * implicitly public static final, so each value is decoded once, when its interface is
 * initialized, and is then shared by every caller. The eight keys are grouped in the nested
 * ConfigKeys, and prefix sits at the top level.
 */
package unnamed;

public interface ConfigStrings {
    /**
     * A nested interface is initialized separately, so these keys are decoded when ConfigKeys is
     * first used, not when prefix is read.
     */
    interface ConfigKeys {
        String tagKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String channelKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String versionKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String appNameKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String userIdKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String deviceKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String sessionKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String pushTokenKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    String prefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
