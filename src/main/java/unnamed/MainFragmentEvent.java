package unnamed;

/**
 * An event-bus event the index (MainFragmentEvent in DramaEventBusIndex) subscribes to; it carries nothing.
 */
public class MainFragmentEvent {
}
