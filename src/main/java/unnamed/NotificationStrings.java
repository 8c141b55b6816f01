/*
 * Holds three constant strings for a notification channel group id, name and description, each
 * produced by StringDecoder when the interface is initialised.
 */
package unnamed;

public interface NotificationStrings {
    public static final String channelGroupId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
}
