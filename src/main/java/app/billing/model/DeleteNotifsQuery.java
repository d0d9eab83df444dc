/*
 * Turns a JSON list of notification ids into a parameterized IN clause with its string arguments.
 */
package app.billing.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.model.LabeledStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeleteNotifsQuery {

    @SerializedName("del_notifs")
    private List<Integer> notifIds;

    /**
     * A null list returns null; null ids are skipped and each remaining id gets one placeholder,
     * so [3, null, 7] gives "INFO_NOTIF_ID in(?,?)" with arguments "3" and "7", while an empty
     * list gives "in()" with no arguments.
     */
    public LabeledStrings buildQuery() {
        if (notifIds == null)
            return null;

        List<String> ids = new ArrayList<>();
        for (int i = 0; i < notifIds.size(); i++) {
            Integer id = notifIds.get(i);
            if (id != null) {
                ids.add(String.valueOf(id));
            }
        }
        String[] idArray = ids.toArray(new String[]{});
        String[] questions = new String[idArray.length];
        Arrays.fill(questions, "?");

        String query = "INFO_NOTIF_ID" + " in(" + TextUtils.join(",", questions) + ")";
        return new LabeledStrings(query, idArray);
    }
}
