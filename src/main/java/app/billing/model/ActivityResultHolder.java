package app.billing.model;

import android.content.Intent;

/**
 * Holds the request code, result code and data of an activity result.
 */
public class ActivityResultHolder {
    /**
     * The incoming result
     */
    public ActivityResult result;

    /**
     * The result is built once here; the field itself stays reassignable.
     */
    public ActivityResultHolder(int requestCode, int resultCode, Intent data) {
        result = new ActivityResult(requestCode, resultCode, data);
    }

    /**
     * The parameters of an incoming activity result.
     */
    public class ActivityResult {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
