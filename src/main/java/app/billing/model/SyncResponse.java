/*
 * Result of a sync call, parsed by Gson. toSyncValues turns the scalar fields, plus the caller's
 * SyncState, into one row of sync columns. Other getters hand out rows for messages, trick-judge
 * settings and notifications, and getNotifsRel builds a delete query. applySync stores the server
 * time and queues the messages for a background database task.
 */
package app.billing.model;

import android.content.ContentValues;

import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.jsonDeserializer.NotificationsDeserializer;

import app.data.DbRunner;
import app.model.LabeledStrings;
import app.time.SyncDate;

import java.util.List;

public class SyncResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("rnk")
    private Integer rank;

    @com.google.gson.annotations.SerializedName("sc")
    private Integer scoreCount;

    @com.google.gson.annotations.SerializedName("di")
    private Integer dailyIndex;

    @com.google.gson.annotations.SerializedName("s_t")
    private long syncTime;

    @com.google.gson.annotations.SerializedName("notifs")
    @com.google.gson.annotations.JsonAdapter(NotificationsDeserializer.class)
    private ContentValues[] notifs;

    @com.google.gson.annotations.SerializedName("notifs_rel")
    private DeleteNotifsQuery notifsRel;

    @com.google.gson.annotations.SerializedName("tr_jdg")
    private TrickJudgeSettings trickJudge;

    @com.google.gson.annotations.SerializedName(value = "fgar")
    private GameResultBatch gelResult;

    @com.google.gson.annotations.SerializedName(value = "users_message")
    private List<Message> messages;

    @com.google.gson.annotations.SerializedName(value = "vip_plan_id")
    private Integer vipPlanId;

    @com.google.gson.annotations.SerializedName(value = "supp_enbl")
    private Integer suppEnabled;

    public LabeledStrings getNotifsRel() {
        return notifsRel != null ? notifsRel.buildQuery() : null;
    }

    /**
     * Nullable fields become null columns when absent. The SyncState argument is dereferenced, so
     * it must not be null; it supplies last_game_log_sync_date, which the response itself does not
     * carry.
     */
    public ContentValues toSyncValues(SyncState doalogLogSync) {
        ContentValues ret = new ContentValues();
        ret.put("s_t", syncTime);
        ret.put("di", dailyIndex);
        ret.put("sc", scoreCount);
        ret.put("rnk", rank);
        ret.put("vip_plan_id", vipPlanId);
        ret.put("s_gel_rslt", gelResult != null ? gelResult.getGelResult() : null);
        ret.put("last_game_log_sync_date", doalogLogSync.lastGameLogSyncDate);
        ret.put("supp_enbl", suppEnabled);
        return ret;
    }

    /**
     * Returns null rather than an empty array when the response had no messages. Each message is
     * processed before conversion so that its link fields come from its key-value map.
     */
    public ContentValues[] getMessageValues() {
        if (messages == null) {
            return null;
        }
        ContentValues[] ret = new ContentValues[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            m.processBody();
            ret[i] = m.toContentValues();
        }
        return ret;
    }

    public ContentValues getTrickJudgeValues() {
        return trickJudge != null ? trickJudge.toContentValues() : null;
    }

    /**
     * Never returns null: a missing batch is replaced with an empty one, whose toContentValues
     * returns null.
     */
    public GameResultBatch getGelResult() {
        return gelResult == null ? new GameResultBatch() : gelResult;
    }

    public ContentValues[] getNotifs() {
        return notifs;
    }

    public void applySync() {
        // A zero syncTime, as when the key was missing, leaves the stored sync time untouched.
        if (syncTime != 0) {
            SyncDate.setSyncTime(syncTime);
        }
        if (messages != null) {
            for (Message m : messages) {
                m.processBody();
            }
        }
        // The task is queued even when messages is null, and no result callback is passed.
        DbRunner.queryAsync(new TitleListTask(messages, 4), null);
    }

}
