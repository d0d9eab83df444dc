package app.dispatch;

import java.util.List;

import app.billing.model.Message;
import app.data.DbRunner;
import com.zenlavio.console.helper.ObjectUtils;

/**
 * Queries over the stored support messages.
 */
public final class SupportQueries {

    /**
     * The unread support messages: at most the 10 newest from support above the last one read,
     * whose id setting 311 keeps (0 while none was read).
     */
    public static final DbRunner.DbQuery<List<Message>> MESSAGES = db -> db.getSupportMessageDao().getPageAfter(
            ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull(db.getTrickTextDao().get(311)), 0));

    private SupportQueries() {
    }
}
