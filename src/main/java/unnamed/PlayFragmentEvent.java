package unnamed;

/**
 * An event-bus event the index (PlayFragmentEvent in DramaEventBusIndex) subscribes to; it carries nothing.
 */
public class PlayFragmentEvent {
}
