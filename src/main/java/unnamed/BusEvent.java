package unnamed;

/**
 * The base of the events the SDK's buses carry.
 */
public abstract class BusEvent {
}
