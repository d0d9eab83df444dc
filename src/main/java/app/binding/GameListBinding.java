/*
 * Binds a home screen's labels, icons, list and action buttons to offset, count, progress and
 * query inputs, plus a fragment used when clicks are handled. Each setter stores its value, ORs
 * one bit into dirtyFlags and requests a rebind. executeBindings clears the bits under the lock
 * and writes only the texts and visibilities whose bits are set. Six ItemClickListener instances
 * send view clicks back to onItemClick with a position, and the handler acts through the fragment
 * held in filter. The query is an ObservableField registered as local field 1, so edits to its
 * text reach onFieldChange and mark the same bit that setQuery marks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import app.adapters.GameTitleAdapter;
import app.billing.model.ResourceMessage;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.GameTitle;
import liveevent.EventBus;
import fensanex.FensaNexFragment;
import fensanex.FensaNexState;
import fensanex.FensaNexViewModel;
import ui.click.ItemClickListener;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class GameListBinding extends HomeBinding implements ItemClickListener.Callback {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener fifthClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener sixthClickListener;

    static {
        viewIdToIndex = new SparseIntArray();
        // Views with these ids land in slots 14 to 17 of the 18-slot array; mapBindings fills the
        // other slots.
        viewIdToIndex.put(R.id.gamesButton, 14);
        viewIdToIndex.put(R.id.groupsButton, 15);
        viewIdToIndex.put(R.id.exploreButton, 16);
        viewIdToIndex.put(R.id.backgroundPicture, 17);
    }

    public GameListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdToIndex));
    }

    // The views are mapped before the superclass constructor runs.
    private GameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1, which onFieldChange receives
        // as variableId.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (TextViewL11n) bindings[17],
                (TextViewL11n) bindings[8], (TextViewL11n) bindings[9], (TextViewL11n) bindings[10],
                (TextViewL11n) bindings[7], (TextViewL11n) bindings[12], (TextViewL11n) bindings[13],
                (RecyclerView) bindings[4], (MaterialButtonL11n) bindings[5], (MaterialButtonL11n) bindings[11],
                (MaterialButtonL11n) bindings[6], (SwipeRefreshLayout) bindings[0]);
        this.dirtyFlags = -1L;
        iconLeft.setTag(null);
        iconRight.setTag(null);
        iconClose.setTag(null);
        labelTitle.setTag(null);
        labelSubtitle.setTag(null);
        labelHint.setTag(null);
        labelStatus.setTag(null);
        labelFooter.setTag(null);
        labelBadge.setTag(null);
        list.setTag(null);
        actionPrimary.setTag(null);
        actionSecondary.setTag(null);
        actionTertiary.setTag(null);
        refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Positions map to views in executeBindings: 1 iconLeft, 2 iconRight, 3 iconClose,
        // 4 actionPrimary, 5 actionTertiary, 6 actionSecondary.
        thirdClickListener = new ItemClickListener(this, 3);
        firstClickListener = new ItemClickListener(this, 1);
        sixthClickListener = new ItemClickListener(this, 6);
        fourthClickListener = new ItemClickListener(this, 4);
        secondClickListener = new ItemClickListener(this, 2);
        fifthClickListener = new ItemClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings and on its own gates the click
            // listener setup, so listeners are attached only on a full invalidation.
            dirtyFlags = 64L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int offset = this.offset;
        int count = this.count;
        float progress = this.progress;
        ObservableField<String> query = this.query;
        String queryText = null;
        // Mask 68 is bits 64 and 4, so the offset text is built only after setOffset or a full
        // invalidation; mask 80 does the same for count with bit 16.
        String offsetAsString = (dirtyFlags & 68L) != 0L ? String.valueOf(offset) : null;
        String countAsString = (dirtyFlags & 80L) != 0L ? String.valueOf(count) : null;
        // Mask 96 is bits 64 and 32; the pattern keeps at most one decimal digit and drops a zero
        // fraction, so 12.34f gives "12.3" and 5.0f gives "5".
        String formatted = (dirtyFlags & 96L) != 0L ? new DecimalFormat("###.#").format(progress) : null;
        int queryVisibility = 0;
        int controlsVisibility;
        // Mask 66 is bits 64 and 2, which are set by setQuery or by a change to the observed query
        // field.
        if ((dirtyFlags & 66L) == 0L) {
            controlsVisibility = 0;
        } else {
            if (query != null) {
                queryText = query.get();
            }

            // A null query object leaves queryText null, which counts as no query: the status
            // label is hidden and the controls stay visible.
            boolean hasQuery = queryText != null;
            if (hasQuery) {
                dirtyFlags |= 256L;
                dirtyFlags |= 1024L;
            } else {
                dirtyFlags |= 128L;
                dirtyFlags |= 512L;
            }
            // With a query text the list controls are hidden and the text is shown.
            controlsVisibility = hasQuery ? 8 : 0;
            // Example: query text "abc" gives queryVisibility 0 and controlsVisibility 8, so the
            // status label shows "abc" while the footer, the badge, the list and two action
            // buttons are gone.
            queryVisibility = hasQuery ? 0 : 8;
        }

        // The ItemClickListener instances are final, so binding them once per full invalidation is
        // enough.
        if ((dirtyFlags & 64L) != 0L) {
            this.iconLeft.setOnClickListener(this.firstClickListener);
            this.iconRight.setOnClickListener(this.secondClickListener);
            this.iconClose.setOnClickListener(this.thirdClickListener);
            this.actionPrimary.setOnClickListener(this.fourthClickListener);
            this.actionSecondary.setOnClickListener(this.sixthClickListener);
            this.actionTertiary.setOnClickListener(this.fifthClickListener);
        }

        if ((dirtyFlags & 80L) != 0L) {
            TextBindingAdapter.setText(this.labelTitle, countAsString);
        }

        if ((dirtyFlags & 68L) != 0L) {
            TextBindingAdapter.setText(this.labelSubtitle, offsetAsString);
        }

        if ((dirtyFlags & 96L) != 0L) {
            TextBindingAdapter.setText(this.labelHint, formatted);
        }

        // iconLeft, iconRight, iconClose and actionPrimary are not in this visibility group and
        // keep whatever visibility they have, whatever the query.
        if ((dirtyFlags & 66L) != 0L) {
            TextBindingAdapter.setText(this.labelStatus, queryText);
            this.labelStatus.setVisibility(queryVisibility);
            this.labelFooter.setVisibility(controlsVisibility);
            this.labelBadge.setVisibility(controlsVisibility);
            this.list.setVisibility(controlsVisibility);
            this.actionSecondary.setVisibility(controlsVisibility);
            this.actionTertiary.setVisibility(controlsVisibility);
        }
    }

    /**
     * Discards the value: nothing is stored, no bit is marked and no rebind is requested, although
     * setVariable still reports the id as handled.
     */
    @Override
    public void setTotal(LiveData<Integer> total) {
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Returning true tells the data binding base class that the change was taken, and the base
        // class then schedules a rebind. Local field 0 marks bit 1, and local field 1, the query,
        // marks bit 2; any field id other than 0 returns false.
        switch (variableId) {
            case 0:
                LiveData total = (LiveData) variable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ObservableField finalMerged = (ObservableField) variable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads filter once and does nothing when no fragment is set, so clicks that
        // arrive before setFilter are ignored.
        switch (position) {
            case 1:
                FensaNexFragment filter = this.filter;
                boolean constantCriteria = (filter != null) ? true : false;
                if (constantCriteria) {
                    // Cases 1 to 3 each post a ResourceMessage built from a different resource id,
                    // through EventBus.post with 0 as its first argument.
                    EventBus.post(0, ResourceMessage.ofResource(2131820870));
                }
                return;
            case 2:
                filter = this.filter;
                constantCriteria = (filter != null) ? true : false;
                if (constantCriteria) {
                    EventBus.post(0, ResourceMessage.ofResource(2131820725));
                }
                return;
            case 3:
                filter = this.filter;
                constantCriteria = (filter != null) ? true : false;
                if (constantCriteria) {
                    EventBus.post(0, ResourceMessage.ofResource(2131820641));
                }
                return;
            case 4:
                filter = this.filter;
                constantCriteria = (filter != null) ? true : false;
                if (constantCriteria) {
                    // Position 4 is actionPrimary, which opens the fragment's help screen.
                    filter.showHelpFragment();
                }
                return;
            case 5:
                filter = this.filter;
                constantCriteria = (filter != null) ? true : false;
                if (constantCriteria) {
                    FensaNexViewModel viewModel = filter.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                    GameTitleAdapter adapter = filter.adapter;
                    // The ids of the selected titles are gathered from the adapter's current title
                    // list before the state is checked.
                    List<Integer> selectedGames = adapter.selectionAdapter.collectIds(adapter.titles);
                    FensaNexState state = viewModel.stateSource.getValue();
                    // The task is built from the selected ids and the number 13, then dispatched
                    // against the current state; a null view model or a null state ends the click
                    // with nothing sent.
                    TitleListTask task = new TitleListTask(selectedGames, 13);
                    if (state == null) {
                        return;
                    }
                    task.dispatch(state);
                }
                return;
            case 6:
                filter = this.filter;
                constantCriteria = (filter != null) ? true : false;
                if (constantCriteria) {
                    FensaNexViewModel viewModel = filter.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                    if (viewModel.gameListData.getValue() == null) {
                        return;
                    }
                    // Unchecks every title when all are checked, else checks them all.
                    boolean allChecked = true;
                    // Example: with three titles of which two are checked, the scan stops at the
                    // unchecked one, sets allChecked to false and then checks all three; a second
                    // click finds all checked and unchecks them. An empty list leaves allChecked
                    // true and changes nothing.
                    Iterator<GameTitle> it = filter.viewModel.gameListData.getValue().getGames().iterator();
                    while (it.hasNext()) {
                        GameTitle gameTitle = it.next();
                        if (gameTitle.isChecked()) continue;
                        allChecked = false;
                        break;
                    }
                    for (GameTitle gameTitle : filter.viewModel.gameListData.getValue().getGames()) {
                        gameTitle.setChecked(!allChecked);
                    }
                }
                return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        synchronized (this) {
            // Bit 32 reaches only labelHint, through mask 96.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
        synchronized (this) {
            // Bit 4 reaches only labelSubtitle, through mask 68.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            // Bit 16 reaches only labelTitle, through mask 80.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setQuery(ObservableField<String> query) {
        // Registering as local field 1 replaces the observer on any earlier query, so only the
        // current field's edits mark bit 2.
        updateRegistration(1, query);
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the six ids routed to a setter and false for any other id.
        if (32 == variableId) {
            setOffset((Integer) variable);
        } else if (111 == variableId) {
            setFilter((FensaNexFragment) variable);
        } else if (74 == variableId) {
            setCount((Integer) variable);
        } else if (128 == variableId) {
            setTotal((LiveData) variable);
        } else if (15 == variableId) {
            setProgress((Float) variable);
        } else {
            if (75 != variableId) {
                return false;
            }
            setQuery((ObservableField) variable);
        }
        return true;
    }

    @Override
    public void setFilter(FensaNexFragment filter) {
        // Bit 8 drives no view update; filter is read only when a click arrives.
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
}
