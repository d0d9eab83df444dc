package transport;

/**
 * One request that a DataRepository's api fetches (ActionDispatcher2 kind 28).
 */
public final class TransportRequest {
}
