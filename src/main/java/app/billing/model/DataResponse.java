/*
 * Generic BaseResponse carrying one payload of type T under the dat key.
 */
package app.billing.model;

public class DataResponse<T> extends BaseResponse {
    @com.google.gson.annotations.SerializedName("dat")
    private T data;
    public DataResponse() {
    }
    public T getData() {
        return this.data;
    }
}
