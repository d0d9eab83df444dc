/*
 * Keeps the current CommentLoader in source and exposes its paged list and a derived status, both
 * switching to a new loader whenever source changes. createSource runs from this constructor
 * before subclass field initializers, so implementations must not depend on their own instance
 * fields.
 */
package comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;

import app.model3.ListItem;
import androidx.paging.PagedList;

public abstract class CommentViewModel<T extends ListItem> extends ViewModel {
    public MutableLiveData<CommentLoader<T>> source;

    public abstract MutableLiveData<CommentLoader<T>> createSource();
    public LiveData<PagedList<T>> state;
    public final LiveData<Void> status;

    public CommentViewModel() {
        source = createSource();
        // switchMap moves observers of state to the new loader's pagedList without re-subscribing.
        state = Transformations.switchMap(source, loader -> loader.pager.pagedList);
        status = Transformations.switchMap(source, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_7::apply);
    }
}
