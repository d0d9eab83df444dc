package repository;

import transport.TransportRequest;

/**
 * Fetches through its api: one TransportRequest gives one result (ActionDispatcher2 kind 28).
 */
public final class DataRepository {
    public final Api api;

    public DataRepository(Api api) {
        this.api = api;
    }

    public interface Api {
        Object fetch(TransportRequest request);
    }
}
