/*
 * Holds the current TrickSource in a MutableLiveData and exposes two streams derived from it with
 * switchMap. Posting a new source moves both tricksData and bookmarksData to it.
 */
package app.tricks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.object.Trick;

import app.ads.AdEntry;
import app.dispatch.ValueMapper;
import app.dispatch.ViewPropertyExtractor;
import androidx.paging.PagedList;
import app.state.MenuItemSpec;

public class BookmarksViewModel
        extends ViewModel {

    public MutableLiveData<TrickSource> sourceHolder;

    public LiveData<PagedList<AdEntry<Trick>>> tricksData;

    public LiveData<MenuItemSpec> bookmarksData;

    public BookmarksViewModel() {

        // Building the first source here starts its pager's initial load as soon as the ViewModel
        // is created.
        sourceHolder = new MutableLiveData<TrickSource>(new TrickSource());

        tricksData = Transformations.switchMap(sourceHolder, (kotlin.jvm.functions.Function1) ViewPropertyExtractor.PROPERTY_2::apply);

        bookmarksData = Transformations.switchMap(sourceHolder, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_2::apply);
    }
}
