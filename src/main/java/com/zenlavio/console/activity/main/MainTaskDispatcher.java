/*
 * Acts as one callback object whose `kind` chooses what it does: a list content comparator, a
 * database query, or a `handle` action run on an object passed in. `handle` casts its argument to
 * the type that kind expects, and several kinds build a second dispatcher of another kind to apply
 * the same `enabled` flag to a nested observable. The flag is fixed at construction, so one
 * instance always repeats the same action with the same value.
 */
package com.zenlavio.console.activity.main;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.ListDiffCallback;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.object.GameTitle;
import comments.CommentLoader;
import comments.CommentRequestLoader;
import app.data.DbRunner;
import app.dispatch2.CommandDispatcher;
import info.NotificationsSource;
import liveevent.EventBus;
import app.main.listeners.TrickEditState;
import app.main.MainViewModel;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.DataSource;
import app.paging.PagedListHolder;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import wallpaper.WallpaperRepository;
import app.faq.FaqLoader;

/**
 * Shared callback whose behaviour is selected by {@link #kind}.
 */
public final class MainTaskDispatcher
implements ListDiffCallback.ContentComparator, DbRunner.DbQuery {
    /**
     * Fixed at construction and read by every behaviour: the comparator, `handle` and `query`.
     */
    public final boolean enabled;
    public final int kind;

    /**
     * Every branch, including `default` and case 1 falling out of the switch, stores `enabled`
     * unchanged, so `kind` only chooses later behaviour.
     */
    public MainTaskDispatcher(boolean enabled, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.enabled = enabled;
                return;
            }
            case 13: {
                this.enabled = enabled;
                return;
            }
            case 12: {
                this.enabled = enabled;
                return;
            }
            case 11: {
                this.enabled = enabled;
                return;
            }
            case 10: {
                this.enabled = enabled;
                return;
            }
            case 9: {
                this.enabled = enabled;
                return;
            }
            case 8: {
                this.enabled = enabled;
                return;
            }
            case 7: {
                this.enabled = enabled;
                return;
            }
            case 6: {
                this.enabled = enabled;
                return;
            }
            case 5: {
                this.enabled = enabled;
                return;
            }
            case 4: {
                this.enabled = enabled;
                return;
            }
            case 3: {
                this.enabled = enabled;
                return;
            }
            case 2: {
                this.enabled = enabled;
                return;
            }
            case 1: 
        }
        this.enabled = enabled;
    }

    @Override
    public boolean areContentsSame(Object oldItem, Object newItem) {
        // Both items are cast to `GameTitle`, so any other type throws `ClassCastException`. The
        // result is true only when the items are the same and `enabled` is false; with `enabled`
        // true, every pair reports changed content.
        boolean enabled = this.enabled;
        GameTitle title = (GameTitle) oldItem;
        return ItemIdUtils.isSameItem((GameTitle) newItem, title) && !enabled;
    }

    /** The name the wallpaper screen calls handle by. */
    public void accept(Object object) {
        // Does the same as `handle`, so the two entry points behave the same for every kind.
        handle(object);
    }

    /**
     * Only kinds 0 and 4 through 12 have their own branches; kinds 1, 2, 3, 13 and any other value
     * reach `default`, which expects a `WallpaperRepository`.
     */
    public void handle(Object object) {
        switch (this.kind) {
            case 0: {
                boolean enabled = this.enabled;
                MainViewModel2 viewModel = (MainViewModel2) object;
                // Posts the event first, then queues the query that runs `SubmitTrickTask` with
                // the view model and flag.
                EventBus.postCondition(MenuItemSpec.empty(), null);
                DbRunner.queryAsync(CommandDispatcher.VALUE_5, new SubmitTrickTask(viewModel, enabled));
                return;
            }
            case 4: {
                boolean enabled = this.enabled;
                FaqLoader viewModel = (FaqLoader) object;
                viewModel.statusSource.startCall(new SubmitTrickTask(viewModel, enabled));
                return;
            }
            case 5: {
                boolean enabled = this.enabled;
                ObservableBoolean observable = (ObservableBoolean) object;
                // Writes only when the stored value differs from the flag, so an equal value is
                // left untouched.
                if (enabled != observable.get()) {
                    observable.set(enabled);
                }
                return;
            }
            case 6: {
                boolean enabled = this.enabled;
                ObservableBoolean observable = ((TrickEditState) object).isPublic.getValue();
                // Hands the nested `ObservableBoolean` to a kind 5 dispatcher so the same
                // compare-then-set runs; a null value from `isPublic` is skipped.
                MainTaskDispatcher dispatcher = new MainTaskDispatcher(enabled, 5);
                if (observable != null) {
                    dispatcher.handle(observable);
                }
                return;
            }
            case 7: {
                boolean enabled = this.enabled;
                NotificationsSource source = (NotificationsSource) object;
                // Computed before `onlyUnread` is overwritten at the end of this branch, because
                // after that the comparison would always be false.
                boolean changed = source.onlyUnread != enabled;
                PagedListHolder updates = source.updates;
                DataSource.Factory factory = source.pagedList;
                LiveData liveData = updates.pagedList;
                // Nothing happens here when a list exists and the flag is unchanged. For example,
                // with `onlyUnread` false, `enabled` true and a live list present, `changed` is
                // true, so the current list goes to `showInfo`, and `onlyUnread` then becomes
                // true.
                if (liveData == null || changed) {
                    if (liveData == null) {
                        // Builds the first list from the source's factory: pages of 60, a first
                        // load of 60, prefetching 60 items ahead, no placeholders and no size cap.
                        PagedList.Config config = new PagedList.Config.Builder().setPageSize(60).setPrefetchDistance(60).setEnablePlaceholders(false).setInitialLoadSizeHint(60).setMaxSize(Integer.MAX_VALUE).build();
                        updates.pagedList = new LivePagedListBuilder<>(factory, config).build();
                    } else {
                        PagedList list = (PagedList) liveData.getValue();
                        ActionDispatcher dispatcher = ActionDispatcher.showInfo;
                        // A live list with no value yet is not dispatched.
                        if (list != null) {
                            dispatcher.dispatch(list);
                        }
                    }
                }
                source.onlyUnread = enabled;
                return;
            }
            case 8: {
                boolean enabled = this.enabled;
                CommentLoader loader = (CommentLoader) object;
                // The sort flag is set before the request is issued.
                loader.sorted = enabled;
                // Restarts paging with a request loader built from this loader, so the new
                // `sorted` value takes effect from the first page.
                loader.pager.refresh(true, 100, UserRequirement.ONLY_USERTOKEN, null, new CommentRequestLoader(loader, 100, 0), CommandDispatcher.DEFAULT, null);
                return;
            }
            case 9: {
                boolean enabled = this.enabled;
                ((ObservableValue) object).setEnabled(enabled);
                return;
            }
            case 10: {
                boolean enabled = this.enabled;
                // Passes the current animation value to a kind 9 dispatcher, which calls
                // `setEnabled`; nothing happens while `animState` holds null.
                ObservableValue<AnimationSet> data = ((MainViewModel) object).animState.getValue();
                MainTaskDispatcher dispatcher = new MainTaskDispatcher(enabled, 9);
                if (data != null) {
                    dispatcher.handle(data);
                }
                return;
            }
            case 11: {
                boolean enabled = this.enabled;
                ObservableBoolean observable = (ObservableBoolean) object;
                if (enabled != observable.get()) {
                    observable.set(enabled);
                }
                return;
            }
            case 12: {
                boolean enabled = this.enabled;
                ObservableBoolean observable = (ObservableBoolean) object;
                if (enabled != observable.get()) {
                    observable.set(enabled);
                }
                return;
            }
            default: {
                boolean enabled = this.enabled;
                // Reads the repository's `favorite` observable and hands it to a kind 11
                // dispatcher for a compare-then-set; a null value is skipped.
                ObservableBoolean observable = ((WallpaperRepository) object).favorite.getValue();
                MainTaskDispatcher dispatcher = new MainTaskDispatcher(enabled, 11);
                if (observable != null) {
                    dispatcher.handle(observable);
                }
                return;
            }
        }
    }

    @Override
    public Object query(AppDB appDB) {
        int kind = this.kind;
        // Four DAO calls are possible. For example, kind 2 with `enabled` true returns
        // `getPagedRecent()`, while kind 0 with `enabled` false returns `observeAll()`.
        boolean enabled = this.enabled;
        // Kind 2 pages the info notifications and every other kind observes them as a list. The
        // flag selects the unread-only variant of either.
        return kind != 2 ? (enabled ? appDB.getFensaNexOptionDao().observeRecent() : appDB.getFensaNexOptionDao().observeAll()) : (enabled ? appDB.getFensaNexOptionDao().getPagedRecent() : appDB.getFensaNexOptionDao().getPagedAll());
    }
}
