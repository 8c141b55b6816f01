package unnamed;

/**
 * A notification channel: its id and its user-visible name.
 */
public class ChannelConfig {

    public final String channelId;
    public final String channelName;

    public ChannelConfig(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
