/*
 * BaseResponse with an int experience value that getExperienceText formats through
 * AppUtils.formatDuration.
 */
package app.billing.model;

import app.util.AppUtils;

public class ExperienceResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("exp")
    private int experience;

    public String getExperienceText() {
        return AppUtils.formatDuration(this.experience, false, 0);
    }
}
