package unnamed;

/**
 * An event-bus event the index (BalanceEvent in DramaEventBusIndex) subscribes to; it carries nothing.
 */
public class BalanceEvent {
}
