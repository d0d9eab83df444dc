package app.tricks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v_2;

import com.zenlavio.console.object.Trick;

import app.ads.AdEntry;
import app.dispatch.ValueMapper;
import app.dispatch.ViewPropertyExtractor;
import app.paging2.FragmentState;
import app.state.LoadState;

public class BookmarksViewModel
        extends f0_2 {

    public v_2<TrickSource> sourceHolder;

    public LiveData<FragmentState<AdEntry<Trick>>> tricksData;

    public LiveData<LoadState> bookmarksData;

    public BookmarksViewModel() {

        // Created once per view model; both derived streams below read the same source.
        sourceHolder = new v_2<TrickSource>(new TrickSource());

        // Trick pages and load state are derived from the same sourceHolder, so they always
        // describe one TrickSource.
        tricksData = e0_2.b(sourceHolder, ViewPropertyExtractor.PROPERTY_2);

        bookmarksData = e0_2.b(sourceHolder, ValueMapper.MAPPER_2);
    }
}
