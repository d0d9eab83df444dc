/*
 * Exposes the comment screen's streams by switching over one CommentViewModel held in
 * pageRepository. Each public LiveData reads one field or mapped value of the current repository,
 * so setting a new repository makes every stream follow it. The fragment and CommentEventHandler
 * observe these streams, and also read pageRepository directly for refresh, reconnect and account
 * updates. onCleared hands the repository to a router when the view model ends.
 */
package app.comment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.activity.main.PublicVisibilityMapper;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.TrickComment;

import app.database.FieldAccessor;
import app.database.ValueExtractor;

import app.dispatch.FieldExtractor;

import app.state2.FlaggedLiveData;

import messages.Message;

import model.CommentPayload;
import app.billing.model.IntPair;

import net.ellazo.PositionedValue;

import androidx.paging.PagedList;

import app.state.MenuItemSpec;

public class CommentListViewModel extends ViewModel {
    public final LiveData<PagedList<TrickComment>> commentsLiveData;
    public final LiveData<MenuItemSpec> feedState;
    public final LiveData<Void> tickLiveData;
    public final LiveData<Message<Boolean>> vipLiveData;

    public final MutableLiveData<CommentViewModel> pageRepository;

    public final LiveData<FlaggedLiveData<Void>> refreshLiveData;
    public final LiveData<FlaggedLiveData<CommentPayload>> pageLiveData;
    public final LiveData<FlaggedLiveData<IntPair>> removeLiveData;
    public final LiveData<PositionedValue.Position> loadingState;
    public final LiveData<PositionedValue.Position> uploadState;

    public CommentListViewModel() {
        // pageRepository is assigned first because every switchMap below reads it; it starts with
        // a value, so the streams have a source as soon as they are observed.
        this.pageRepository = new MutableLiveData<>(new CommentViewModel());
        // The lambdas return LiveData fields of the repository itself, so each stream emits
        // whatever that field holds.
        this.commentsLiveData = Transformations.switchMap(this.pageRepository, vm -> vm.commentCache.pagedList);
        this.refreshLiveData = Transformations.switchMap(this.pageRepository, vm -> vm.pageState);
        this.pageLiveData = Transformations.switchMap(this.pageRepository, vm -> vm.pageRequest);
        // loadingState reads repositoryState, which is the comment request mapped through
        // CommentResultMapper type 0, so that mapper runs only while loadingState is observed.
        this.loadingState = Transformations.switchMap(this.pageRepository, vm -> vm.repositoryState);
        this.feedState = Transformations.switchMap(this.pageRepository, vm -> vm.pageLoadState);
        this.removeLiveData = Transformations.switchMap(this.pageRepository, (kotlin.jvm.functions.Function1) com.zenlavio.console.activity.main.FieldExtractor.instance11::apply);
        this.uploadState = Transformations.switchMap(this.pageRepository, (kotlin.jvm.functions.Function1) PublicVisibilityMapper.KIND_9::apply);
        this.tickLiveData = Transformations.switchMap(this.pageRepository, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_9::apply);
        this.vipLiveData = Transformations.switchMap(this.pageRepository, (kotlin.jvm.functions.Function1) FieldExtractor.GETTER_9::apply);
    }

    @Override
    public void onCleared() {
        CommentViewModel current = this.pageRepository.getValue();
        MainTaskRouter router = MainTaskRouter.VARIANT_10;
        // getValue may return null, and the router is called only with an existing repository.
        if (current != null) {
            router.dispatch(current);
        }

    }
}
