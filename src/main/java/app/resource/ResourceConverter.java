package app.resource;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

/**
 * A request's state as a loading position: a success ends with true, anything else stands where
 * the request's progress is.
 */
public final class ResourceConverter {
    private ResourceConverter() {
    }

    public static PositionedValue<Boolean> convert(ApiResource resource) {
        if (resource.isSuccess()) {
            return PositionedValue.ofEnd(Boolean.TRUE);
        }
        return PositionedValue.ofPosition(resource.getProgress());
    }
}
