package mapping;

import androidx.lifecycle.LiveData;

import app.sylevan.TrickLoader;
import androidx.paging.PagedList;
import app.ads.AdEntry;
import com.zenlavio.console.object.Trick;
import kotlin.jvm.functions.Function1;

/**
 * A trick list's paged tricks, read from its current TrickLoader (a switchMap function).
 */
public final class TrickListSelector implements Function1<TrickLoader, LiveData<PagedList<AdEntry<Trick>>>> {
    public static final TrickListSelector INSTANCE = new TrickListSelector();

    @Override
    public LiveData<PagedList<AdEntry<Trick>>> invoke(TrickLoader loader) {
        return loader.tricksCache.pagedList;
    }
}
