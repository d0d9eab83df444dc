package app.database;

import app.billing.model.DataResponse;

import kotlin.jvm.functions.Function1;

import net.ellazo.ApiResource;

/**
 * A request's result reduced to the data its response carries: present only once the request has
 * succeeded (a Transformations.map function).
 */
public final class ResponseUnwrapper implements Function1 {
    public static final ResponseUnwrapper UNWRAP = new ResponseUnwrapper();

    @Override
    public Object invoke(Object result) {
        ApiResource<? extends DataResponse<?>> resource = (ApiResource<? extends DataResponse<?>>) result;
        if (resource == null || !resource.isSuccess() || resource.data == null) {
            return null;
        }
        return resource.data.getData();
    }
}
