package app.database;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.zenlavio.console.object.Ringtone;

import app.ringtones.RingtoneLoader;
import kotlin.jvm.functions.Function1;

/**
 * The ringtone list of a loader: its pager's paged list.
 */
public final class RingtoneQueries {
    public static final Function1<RingtoneLoader, LiveData<PagedList<Ringtone>>> LOAD_ALL = loader -> loader.cache.pagedList;

    private RingtoneQueries() {
    }
}
