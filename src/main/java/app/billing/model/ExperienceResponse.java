package app.billing.model;

import app.util.AppUtils;

public class ExperienceResponse extends BaseResponse {
    @zc.b_2("exp")
    private int experience;

    public String getExperienceText() {
        // Passes the stored experience value to AppUtils.formatDuration with fixed extra
        // arguments.
        return AppUtils.formatDuration(this.experience, false, 0);
    }
}
