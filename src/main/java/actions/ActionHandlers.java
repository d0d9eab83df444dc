package actions;

import app.data.DbRunner;

/**
 * Database queries the main menu runs. REFRESH tells the support entry to open the FAQ first:
 * true while no support message is stored, false once there is a conversation to open.
 */
public final class ActionHandlers {
    public static final DbRunner.DbQuery<Boolean> REFRESH = db -> db.getSupportMessageDao().getLatestId() == null;

    private ActionHandlers() {
    }
}
