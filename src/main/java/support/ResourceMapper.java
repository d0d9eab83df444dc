package support;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

/**
 * A request's resource as the progress of a screen's action: true once it succeeded, false once it
 * failed, otherwise the position of the running request.
 */
public final class ResourceMapper {

    private ResourceMapper() {
    }

    public static PositionedValue<Boolean> map(ApiResource resource) {
        if (resource.isSuccess()) {
            return PositionedValue.ofEnd(Boolean.TRUE);
        }
        if (resource.isFailed()) {
            return PositionedValue.ofEnd(Boolean.FALSE);
        }
        return PositionedValue.ofPosition(resource.getProgress());
    }
}
