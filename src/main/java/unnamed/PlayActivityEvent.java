package unnamed;

/**
 * An event-bus event the index (PlayActivityEvent in DramaEventBusIndex) subscribes to; it carries nothing.
 */
public class PlayActivityEvent {
}
