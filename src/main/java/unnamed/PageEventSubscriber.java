package unnamed;

/**
 * Posted (sticky) when a rewarded ad ends: whether the user earned the reward.
 */
public class PageEventSubscriber {

    public final boolean rewarded;

    public PageEventSubscriber(boolean rewarded) {
        this.rewarded = rewarded;
    }
}
