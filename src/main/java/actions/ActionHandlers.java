package actions;

import app.data.DbRunner;

/**
 * Database queries the main menu runs. REFRESH gives the id of the newest info notification
 * (null while none is stored).
 */
public final class ActionHandlers {
    public static final DbRunner.DbQuery<Integer> REFRESH = db -> db.getFensaNexOptionDao().getLastNotificationId();

    private ActionHandlers() {
    }
}
