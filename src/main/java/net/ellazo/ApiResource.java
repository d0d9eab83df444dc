/*
 * Immutable pair of load status and data that ApiLiveData and RetryingRequest emit; the message
 * argument is accepted but not kept.
 */
package net.ellazo;

import app.state.LoadState;

public class ApiResource<T> {
    public final LoadState status;
    public final T data;

    public ApiResource(LoadState state, T data, String message) {
        this.status = state;
        this.data = data;
    }

    public static <T> ApiResource<T> failed(String message, T data) {
        return new ApiResource<T>(LoadState.FAILED, data, null);
    }

    public boolean isFailed() {
        return status == LoadState.FAILED;
    }

    /**
     * Delegates to LoadState.getStartEnd for the status's position.
     */
    public PositionedValue.Position getProgress() {
        return status.getStartEnd();
    }

    public boolean isSuccess() {
        return status == LoadState.SUCCESS;
    }

}
