/*
 * Groups small callbacks into one class, so that each static instance, fixed to one kind, can
 * serve as a database query or action, a cursor-to-value function, a JSON parser for file entries,
 * a LiveData observer or a dispatch target. query, apply2 and dispatch switch on kind. apply and
 * parse act the same for every instance and build their result only from the cursor or reader
 * passed in. There is no kind 10 instance, and INSTANCE and FIRE_EVENT are aliases of variants 4
 * and 8. The final kind is the only field.
 */
package com.zenlavio.console.activity.main;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.lifecycle.Observer;

import check.ContextChecker;
import app.comments.CommentSession;
import app.data.dao.NotificationDao;
import app.data.DbRunner;
import com.google.firebase.encoders.DataEncoder;
import app.core.error.NullContextException;
import app.events.EventStore;
import app.state2.FlaggedLiveData;
import app.billing.model.FloatStringPair;
import app.ranking.TopGamesCatState;
import reportjson.ReportJson;
import reportmodel.FileEntry;
import text.StringFormat;
import app.topgames.TopGamesState;
import com.google.android.datatransport.Encoding;
import app.main.listeners.TrickEditFragment;
import app.userdetail.UserDetailFragment;

import com.zenlavio.console.db.AppDB;

import java.io.IOException;

public final class FileEntryTaskRouter implements DbRunner.DbQuery, DbRunner.DbAction, Observer<Void>,
        EventStore.Function, ReportJson.ObjectParser {

    public static final FileEntryTaskRouter VARIANT_0 = new FileEntryTaskRouter(0);
    public static final FileEntryTaskRouter VARIANT_1 = new FileEntryTaskRouter(1);
    public static final FileEntryTaskRouter VARIANT_2 = new FileEntryTaskRouter(2);
    public static final FileEntryTaskRouter VARIANT_3 = new FileEntryTaskRouter(3);
    public static final FileEntryTaskRouter VARIANT_4 = new FileEntryTaskRouter(4);
    public static final FileEntryTaskRouter VARIANT_5 = new FileEntryTaskRouter(5);
    public static final FileEntryTaskRouter VARIANT_6 = new FileEntryTaskRouter(6);
    public static final FileEntryTaskRouter VARIANT_7 = new FileEntryTaskRouter(7);
    public static final FileEntryTaskRouter VARIANT_8 = new FileEntryTaskRouter(8);
    public static final FileEntryTaskRouter VARIANT_9 = new FileEntryTaskRouter(9);
    public static final FileEntryTaskRouter VARIANT_11 = new FileEntryTaskRouter(11);
    public static final FileEntryTaskRouter VARIANT_12 = new FileEntryTaskRouter(12);
    public static final FileEntryTaskRouter INSTANCE = VARIANT_4;
    public static final FileEntryTaskRouter FIRE_EVENT = VARIANT_8;
    // Selects which behaviour this shared instance implements.
    public final int kind;

    public FileEntryTaskRouter(int kind) {
        this.kind = kind;
    }

    public void dispatch(Object o) {
        switch (kind) {
            // Kind 4 copies the game's top comment into the session result event. A missing top
            // comment gives rating 0.0 and an empty label rather than skipping the update.
            case 4:
                {
                    CommentSession session = (CommentSession) o;
                    try {
                        // Runs only while the loading result is still available. A
                        // NullContextException from the check is reported instead of being thrown,
                        // so this case never throws it.
                        if (ContextChecker.isAvailable(session.loadingResult)) {
                            float score = session.game.getTopComment() != null ? session.game.getTopComment().getRating() : 0.0F;
                            String label = session.game.getTopComment() != null ? session.game.getTopComment().getText() : "";
                            FlaggedLiveData event = session.sessionResult.getValue();
                            if (event != null) {
                                FloatStringPair pair = new FloatStringPair(score, label);
                                // The pair is stored in the event holder before setActive, so
                                // observers reacting to the activation see the new rating and
                                // text.
                                event.holder.value = pair;
                                event.setActive();
                            }
                        }
                    } catch (NullContextException e) {
                        ir.tapsell.plus.AppHelpers.report(e);
                    }
                    return;
                }
            case 5:
                ((TopGamesState) o).gameResults.releasePagedList();
                return;
            case 7:
                ((TopGamesCatState) o).catList.releasePagedList();
                return;
            default:
                ((FlaggedLiveData) o).setActive();
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        Encoding encoding = EventStore.ENCODING;
        // Reads the first column of the next row as a long, and returns null when the cursor has
        // no further row; for example, a single row holding 42 gives Long 42, while an empty
        // cursor gives null.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder encoder = ReportJson.ENCODER;
        // Consumes exactly one JSON object. Unknown keys are skipped, so extra fields don't break
        // parsing.
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (!key.equals("filename")) {
                if (!key.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // Flag 2 is Base64.NO_WRAP, so the text is decoded as Base64 written without line
                // breaks.
                contents = Base64.decode(reader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
                continue;
            }
            filename = reader.nextString();
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
        }
        reader.endObject();
        // Collects the names of every missing required field, so that when both are absent a
        // single exception names filename and contents together.
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = StringFormat.concat(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringFormat.concat("Missing required properties:", missing));
        }
        return new FileEntry(filename, contents);
    }

    @Override
    public Object query(AppDB db) {
        // Kind 3 reads important notifications; kind 0 and every other kind read the data
        // notifications list.
        switch (kind) {
            case 0:
                return db.getDataInfoNotifDao().getAll();
            case 3:
                return db.getInfoNotifImportantDao().getAll();
            default:
                {
                    int instanceId = TrickEditFragment.MAX_ANIM_DELAY;
                    return db.getDataInfoNotifDao().getAll();
                }
        }
    }

    @Override
    public void apply2(AppDB db) {
        // Kind 1 clears notifications. Every other kind (2: the whole list was shown) marks the
        // notifications of every listed kind read, as IndexedAction kind 6 does for one kind.
        switch (kind) {
            case 1:
                db.getFensaNexOptionDao().deleteAll();
                return;
            default:
                {
                    NotificationDao dao = db.getFensaNexOptionDao();
                    for (int notifKind : dao.kinds) dao.markRead(notifKind);
                    return;
                }
        }
    }

    @Override
    public void onChanged(Void value) {
        int instanceId = UserDetailFragment.INSTANCE_ID;
    }
}
