/*
 * Binds a main screen to eight stored variables: a LiveData duration shown as an m:ss timer, an
 * ObservableBoolean that disables two buttons while true, title, label, subtitle and message
 * strings, an image option, and a fragment read only by click handlers. Each setter marks one bit
 * in mDirtyFlags and asks for a rebind. LiveData and ObservableBoolean changes reach the same bits
 * through onFieldChange. executeBindings takes the bits, derives text and visibility values, and
 * touches only views whose mask overlaps them; 0x400 is in every mask. Clicks on actionButton and
 * retryButton arrive in onItemClick, which builds selections from the fragment's state and hands
 * them to its judgment state.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.adapters.MainTextAdapter;
import app.billing.model.ImageOptions;
import adapters.TextBindingAdapter;
import app.judgment.JudgmentState;
import app.judgment.JudgmentViewModel;
import app.judgment.FensaNexFragment;
import app.model2.IndexedCounts;
import app.model2.TrickOption;
import ui.click.ItemClickListener;
import view.media.ImageLoader;

import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainScreenBinding
        extends MainBinding implements ItemClickListener.Callback {

    // layout view ids that are bound without a variable, with their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362344, 11);
        sViewsWithIds.put(2131362294, 12);
        sViewsWithIds.put(2131362824, 13);
        sViewsWithIds.put(2131362823, 14);
        sViewsWithIds.put(2131362343, 15);
        sViewsWithIds.put(2131362342, 16);
        sViewsWithIds.put(2131362278, 17);
        sViewsWithIds.put(2131361929, 18);
        sViewsWithIds.put(2131362551, 19);
    }

    /**
     * Bits: 0x1 data, 0x2 loading, 0x4 model, 0x8 title, 0x10 label, 0x40 subtitle, 0x80 message,
     * 0x100 item, 0x400 full refresh. Bits from 0x800 up are set only on the local copy inside
     * executeBindings. The value -1 holds until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Owned by this class rather than MainBinding and taken from slot 4 in the constructor. Its
     * visibility follows whether the label is empty.
     */
    public final TextViewL11n subtitleView;
    /**
     * Backing value for variable 167. footerText shows it, and the app bar rule needs it to be
     * non-null.
     */
    public String mMessage;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 20 slots, 0 to 19. The nine ids in sViewsWithIds take slots 11 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes data and slot 1 observes loading. These match the
        // indexes used by updateLiveDataRegistration and updateRegistration.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[18]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.zenlavio.console.customView.MaterialButtonL11n) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (com.zenlavio.console.customView.TextViewL11n) bindings[8]
                , (com.zenlavio.console.customView.TextViewL11n) bindings[17]
                , (android.widget.ImageView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (android.widget.ImageView) bindings[11]
                , (com.zenlavio.console.customView.TextViewL11n) bindings[9]
                , (android.widget.ProgressBar) bindings[19]
                , (com.zenlavio.console.customView.MaterialButtonL11n) bindings[2]
                , (com.zenlavio.console.customView.TextViewL11n) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (com.zenlavio.console.customView.TextViewL11n) bindings[10]
        );
        this.coordinator.setTag(null);
        this.actionButton.setTag(null);
        this.avatar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView = (com.zenlavio.console.customView.TextViewL11n) bindings[4];
        this.subtitleView.setTag(null);
        this.message.setTag(null);
        this.retryButton.setTag(null);
        this.emptyText.setTag(null);
        this.card.setTag(null);
        this.cardImage.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first pass installs non-null listeners: id 2 goes to
        // actionButton, id 1 to retryButton.
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x400 is the only bit that attaches the click listeners. The first pass must
                    // therefore carry it.
                    mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Ids 75 and 33 return true, so callers treat them as accepted.
        if (111 == variableId) {
            setModel((FensaNexFragment) variable);
        }
        else if (120 == variableId) {
            setData((LiveData<Integer>) variable);
        }
        else if (54 == variableId) {
            setTitle((String) variable);
        }
        else if (141 == variableId) {
            setLabel((String) variable);
        }
        else if (75 == variableId) {
            // accepted, but not stored
            String imageUrl = (String) variable;
        }
        else if (53 == variableId) {
            setSubtitle((String) variable);
        }
        else if (20 == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else if (167 == variableId) {
            setMessage((String) variable);
        }
        else if (52 == variableId) {
            setItem((ImageOptions) variable);
        }
        else if (33 == variableId) {
            // accepted, but not stored
            ((Integer) variable).intValue();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean Loading) {
        // updateRegistration moves the listener from any earlier ObservableBoolean to this one
        // under local field 1. Later set() calls then arrive through onFieldChange; passing null
        // only removes the listener.
        updateRegistration(1, Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ImageOptions Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable FensaNexFragment Profile) {
        this.profile = Profile;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable LiveData<Integer> Data) {
        // Registers the LiveData under local field 0, so value changes come back through
        // onFieldChange and set bit 0x1 again.
        updateLiveDataRegistration(0, Data);
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String TitleText) {
        // This stores into label, which drives the emptyText text, the visibility of subtitle,
        // cardView and cardImage, and the app bar rule.
        this.label = TitleText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        // Bit 0x80 is part of both the footerText mask and the app bar mask.
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration: 0 for data, 1 for loading. Returning
        // true marks the change as handled, and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveData<Integer> Data, int fieldId) {
        // fieldId 0 is the whole-object change id, which both LiveData and ObservableBoolean
        // changes report here. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together means a setter running mid-pass keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> data = this.data;
        String titleText = this.title;
        // The local title holds this.label and titleText holds this.title. The rules below use the
        // locals.
        String title = this.label;
        String subtitleText = this.subtitle;
        ObservableBoolean loading = this.loading;
        String message = mMessage;
        ImageOptions item = this.item;
        String timerText = null;
        boolean showAppBar = true;
        int appBarVisibility = 0;

        // Mask 0x401 is data or full refresh. safeUnbox turns a null LiveData or null value into
        // 0, which formats as 0:00. Example: 125 gives minutes 2 and seconds 5, so timerText is
        // 2:05.
        if ((dirtyFlags & 0x401L) != 0) {
            // the value is a duration in seconds, shown as minutes:seconds
            long totalSeconds = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            long minutes = totalSeconds / 60L;
            int seconds = (int) (totalSeconds % 60L);
            timerText = String.format("%d:%02d", Long.valueOf(minutes), Integer.valueOf(seconds));
        }
        // Mask 0x490 is label, message or full refresh; each of them feeds the app bar rule, so
        // the label null check runs for any of them. Local bit 0x10000 records a non-null label
        // and 0x8000 a null one.
        long titleFlags = dirtyFlags & 0x490L;
        boolean titleNotNull;
        int titleVisibility;
        if (titleFlags != 0) {
            titleNotNull = title != null;
            if (titleFlags != 0) {
                if (titleNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Mask 0x410 is label or full refresh, the same mask under which subtitleView, card
            // and cardImage take titleVisibility. Example: label "Rules" gives VISIBLE, while ""
            // or null gives GONE.
            long labelFlags = dirtyFlags & 0x410L;
            if (labelFlags != 0) {
                // TextUtils.isEmpty treats null as empty, so a null or "" title hides subtitle,
                // cardView and cardImage.
                boolean titleNotEmpty = !TextUtils.isEmpty(title);
                if (labelFlags != 0) {
                    dirtyFlags |= titleNotEmpty ? 0x1000L : 0x800L;
                }
                titleVisibility = titleNotEmpty ? View.VISIBLE : View.GONE;
            }
            else {
                titleVisibility = View.VISIBLE;
            }
        }
        else {
            titleVisibility = View.VISIBLE;
            titleNotNull = false;
        }
        boolean enabled;
        if ((dirtyFlags & 0x402L) != 0) {
            // A null ObservableBoolean counts as not loading, so the buttons are enabled. While
            // loading.get() is true both buttons are disabled. They are written only under the
            // same 0x402 mask.
            enabled = !(loading != null ? loading.get() : false);
        }
        else {
            enabled = false;
        }
        // the app bar is shown only when both the title and the message are set
        if ((dirtyFlags & 0x10000L) == 0 || message == null) {
            showAppBar = false;
        }
        // showAppBar stays true only when bit 0x10000 is set and message is non-null, so both the
        // label and mMessage must be non-null. Example: label "A" with message null makes
        // coordinator GONE; with message "ok" it becomes VISIBLE. Passes that touch none of 0x490
        // leave the visibility as it was.
        long appBarFlags = dirtyFlags & 0x490L;
        if (appBarFlags != 0) {
            if (!titleNotNull) {
                showAppBar = false;
            }
            if (appBarFlags != 0) {
                dirtyFlags |= showAppBar ? 0x4000L : 0x2000L;
            }
            appBarVisibility = showAppBar ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x490L) != 0) {
            this.coordinator.setVisibility(appBarVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.actionButton.setEnabled(enabled);
            this.retryButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.retryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // Mask 0x540 is subtitle, item or full refresh, so the avatar is loaded again when
            // either input changes.
            ImageLoader.load(this.avatar, subtitleText, item, false);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.subtitleView.setVisibility(titleVisibility);
            // emptyText shows the label string itself, while the label's emptiness sets the three
            // visibilities around it.
            TextBindingAdapter.setText(this.emptyText, title);
            this.card.setVisibility(titleVisibility);
            this.cardImage.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // The message view shows the formatted timer from data. footerText shows mMessage.
            TextBindingAdapter.setText(this.message, timerText);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextBindingAdapter.setText(this.footerText, message);
        }
    }

    @Override
    public void setCount(int section) {
    }

    @Override
    public void setHint(String imageUrl) {
    }

    /**
     * Final click listeners created once in the constructor. Each forwards a click to onItemClick
     * with its own id: 2 for actionButton, 1 for retryButton.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    @Override
    public final void onItemClick(int sourceId, View mCallbackView) {
        // Each case reads this.profile at click time. A null fragment, view model or judgment
        // state ends the click without doing anything.
        switch(sourceId) {
            case 2: {
                FensaNexFragment profile = this.profile;
                if (profile != null) {
                    JudgmentViewModel viewModel = profile.viewModel;
                    if (viewModel != null) {
                        JudgmentState callback = viewModel.judgment.getValue();
                        if (callback != null) {
                            // actionButton always submits exactly one selection built with 0,
                            // whatever is checked in the adapter.
                            callback.submitSelection(Collections.singletonList(new IndexedCounts(0)));
                        }
                    }
                }
                break;
            }
            case 1: {
                FensaNexFragment profile = this.profile;
                if (profile != null && profile.viewModel != null) {
                    MainTextAdapter adapter = profile.adapter;
                    // Checked header options are added first, then checked footer options, each in
                    // list order. Example: header ids 3 and 5 checked, and a three-option footer
                    // with the second and third checked while tricks 7 and 9 are checked, gives 3,
                    // 5, the second option's id, then the third option's id carrying 7 and 9.
                    ArrayList<IndexedCounts> counts = new ArrayList<>();
                    for (TrickOption option : adapter.header.items) {
                        if (option.isChecked()) {
                            counts.add(new IndexedCounts(option.getId()));
                        }
                    }
                    List<TrickOption> options = adapter.footer.items;
                    for (int index = 0; index < options.size(); index++) {
                        TrickOption option = options.get(index);
                        if (option.isChecked()) {
                            // the last option, when selected, also carries the ids of the selected tricks
                            if (index == options.size() - 1) {
                                ArrayList<Integer> trickIds = new ArrayList<>();
                                for (Trick trick : adapter.items) {
                                    if (trick.isChecked()) {
                                        trickIds.add(Integer.valueOf(trick.getId()));
                                    }
                                }
                                counts.add(new IndexedCounts(option.getId(), trickIds));
                            } else {
                                counts.add(new IndexedCounts(option.getId()));
                            }
                        }
                    }
                    JudgmentState callback = profile.viewModel.judgment.getValue();
                    // The task is built even when no judgment state exists. It is dispatched only
                    // to a non-null one.
                    TitleListTask task = new TitleListTask(counts, 12);
                    if (callback != null) {
                        task.dispatch(callback);
                    }
                }
                break;
            }
        }
    }
}
