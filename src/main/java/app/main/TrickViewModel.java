/*
 * Keeps a single trigger holding the current MainViewModel and builds each stream the fragment
 * watches as a switchMap over it, so setting a new MainViewModel makes every stream follow that
 * object's sources. TrickFragment observes these through TrickEventHandler kinds and also reads
 * trigger.getValue() directly to dispatch actions.
 */
package app.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.billing.model.StickerItem;
import app.comments.CommentMapper;
import app.database.BackEventMapper;
import app.database.DonateDetailsMapper;
import app.database.FieldAccessor;
import app.database.StatsMapper;
import app.database.StickerListMapper;
import app.database.TextEventMapper;
import app.database.ValueExtractor;

import app.dispatch.ResultMapper;
import app.dispatch.ValueMapper;
import app.dispatch.ViewPropertyExtractor;
import androidx.paging.PagedList;
import app.state.MenuItemSpec;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.activity.main.FieldExtractor;
import com.zenlavio.console.activity.main.StateExtractor;
import com.zenlavio.console.activity.main.SummaryExtractor;
import com.zenlavio.console.object.DonateDetails;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;

import net.ellazo.PositionedValue;

/**
 * Every LiveData here is derived from trigger through Transformations.b and updates when trigger emits.
 * trigger must stay declared first, because field initializers run in order and it would still be
 * null for any field above it.
 */
public class TrickViewModel extends ViewModel {
    /**
     * Starts with a fresh MainViewModel, so getValue() is non-null unless null is set later;
     * callers still check.
     */
    public final MutableLiveData<MainViewModel> trigger = new MutableLiveData<MainViewModel>(new MainViewModel());
    /**
     * switchMap runs the mapper on each new trigger value and drops the previous source, but only
     * while the result has an active observer.
     */
    public final LiveData<FlaggedLiveData<Void>> shownEvent = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_5::apply);
    public final LiveData<FlaggedLiveData<Void>> clickEvent = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) FieldAccessor.FIELD_P::apply);
    public final LiveData<FlaggedLiveData<Trick>> trickEvent = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_R::apply);
    /**
     * Watched directly by the kind 1 branch with a kind 19 handler instead of through
     * LiveDataObserver.
     */
    public final LiveData<MenuItemSpec> commentsEvent = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) FieldExtractor.instance12::apply);
    public final LiveData<FlaggedLiveData<Void>> dismissEvent = Transformations.switchMap(this.trigger, StateExtractor.FIELD_10);
    /**
     * Forwarded by kind 18 to MainScreenCallbacks kind 2 when non-null.
     */
    public final LiveData<TrickMainContent> mainContent = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_10::apply);
    /**
     * Read, not observed, by the default onConnected kind to clear its value; onResult kind 20
     * observes it.
     */
    public final LiveData<FlaggedLiveData<String>> messageEvent = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) app.dispatch.FieldExtractor.GETTER_10::apply);
    public final LiveData<PositionedValue<Boolean>> startedState = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) ViewPropertyExtractor.PROPERTY_6::apply);
    /**
     * Inverted by the kind 22 handler before dispatch; startedState, kind 21, is passed on as is.
     */
    public final LiveData<PositionedValue<Boolean>> likedState = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_6::apply);
    /**
     * Handled by kind 14, which treats a null value as false.
     */
    public final LiveData<PositionedValue<Boolean>> donateState = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) CommentMapper.voteAction::apply);
    public final LiveData<PositionedValue<Void>> pendingState = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) CommentMapper.shareAction::apply);
    public final LiveData<ObservableValue<AnimationSet>> itemsState = Transformations.switchMap(this.trigger, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_11::apply);
    public final LiveData<FlaggedLiveData<Void>> reloadEvent = Transformations.switchMap(this.trigger, StatsMapper.INSTANCE);
    /**
     * Cached by the kind 4 handler as pendingItems for the selection dialog.
     */
    public final LiveData<PagedList<StickerItem>> stickerList = Transformations.switchMap(this.trigger, StickerListMapper.INSTANCE);
    public final LiveData<FlaggedLiveData<String>> textEvent = Transformations.switchMap(this.trigger, TextEventMapper.INSTANCE);
    public final LiveData<FlaggedLiveData<DonateDetails>> donateDetailsEvent = Transformations.switchMap(this.trigger, DonateDetailsMapper.INSTANCE);
    /**
     * Observed by MainTaskFactory.KIND_FOUR in onViewCreated.
     */
    public final LiveData<Void> backEvent = Transformations.switchMap(this.trigger, BackEventMapper.INSTANCE);
}
