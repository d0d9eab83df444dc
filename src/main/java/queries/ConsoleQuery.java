package queries;

import androidx.lifecycle.LiveData;

import app.data.DbRunner;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.Console;

import java.util.List;

/**
 * The stored consoles as live data (the consoles screen's list), a DbRunner query.
 */
public final class ConsoleQuery implements DbRunner.DbQuery<LiveData<List<Console>>> {
    public static final ConsoleQuery GAME = new ConsoleQuery();

    @Override
    public LiveData<List<Console>> query(AppDB db) {
        return db.getDataInfoNotifDao().getAllLiveData();
    }
}
