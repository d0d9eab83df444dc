/*
 * Binds a search bar layout from three variables: an observable AnimationSet holder, an observable
 * loading flag and a SupportFragment. Each setter or observable change sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears the bits and updates only the
 * views whose masks those bits hit. Clicks come back through onItemClick with source id 1 or 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.R;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.faq2.FaqFragment;
import ui.click.ItemClickListener;
import app.settings3.LanguageHelper;
import app.support.SupportFragment;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import liveevent.EventBus;
import view.media.VisibilityAnimator;

public class SearchBarBinding extends BaseSearchBinding implements ItemClickListener.Callback {

    /**
     * Maps three extra view ids to slots 3, 4 and 5 of the bindings array, which become the
     * RecyclerView, the EditTextL11n and the TextViewL11n passed to the base constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131362543, 3);
        VIEW_IDS.put(2131362280, 4);
        VIEW_IDS.put(2131362872, 5);
    }
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array for the root, and slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the data holder and 1 for the loading flag,
        // matching the updateRegistration ids and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (MaterialButtonL11n) bindings[2]
            , (EditTextL11n) bindings[4]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            , (TextViewL11n) bindings[5]
            );
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies in every mask that executeBindings tests
                // (0x19, 0x12 and 0x10), so this bit alone refreshes all views and attaches both
                // listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from a setter or field change until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (139 == variableId) {
                setDataHolder((ObservableValue<AnimationSet>) variable);
            }
            else if (111 == variableId) {
                setViewModel((SupportFragment) variable);
            }
            else if (138 == variableId) {
                setLoading((ObservableBoolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(SupportFragment ViewModel) {
        // The view model is read only at click time, so bit 0x4 drives no view and only marks
        // bindings as pending.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setLoading(ObservableBoolean Loading) {
        // updateRegistration moves the slot 1 listener from the old flag to the new one, so a
        // replaced flag no longer triggers rebinds.
        updateRegistration(1, Loading);
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setDataHolder(ObservableValue<AnimationSet> DataHolder) {
        updateRegistration(0, DataHolder);
        this.dataHolder = DataHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHolder((ObservableValue<AnimationSet>) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHolder(ObservableValue<AnimationSet> DataHolder, int fieldId) {
        // fieldId 0 means the whole holder changed, and 180 flags a single property with 0x8. Both
        // bits sit in the 0x19 mask, so either one re-runs the icon animation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // ObservableBoolean reports only fieldId 0. Bit 0x2 is in the 0x12 mask that sets the
        // icon's enabled state.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableValue<AnimationSet> dataHolder = this.dataHolder;
        ObservableBoolean loading = this.loading;
        // Example: after setLoading alone, dirtyFlags is 0x2. 0x2 & 0x19 is 0, so the animation is
        // skipped, while 0x2 & 0x12 is non-zero, so enabled is updated.
        long dataHolderDirty = dirtyFlags & 0x19L;
        boolean loadingGet = false;
        boolean dataHolderVisible;
        AnimationSet dataHolderValue;

        // A null holder leaves the icon hidden, and the animator receives a null AnimationSet.
        if (dataHolderDirty != 0 && dataHolder != null) {
            dataHolderVisible = dataHolder.enabled;
            dataHolderValue = dataHolder.viewModel;
        } else {
            dataHolderValue = null;
            dataHolderVisible = false;
        }
        long loadingDirty = dirtyFlags & 0x12L;
        if (loadingDirty != 0 && loading != null) {
            // A null loading flag leaves loadingGet false, so the icon is disabled.
            loadingGet = loading.get();
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.iconView.setOnClickListener(mCallback1);
        }
        if (loadingDirty != 0) {
            this.iconView.setEnabled(loadingGet);
        }
        if (dataHolderDirty != 0) {
            VisibilityAnimator.animateVisibility(this.iconView, dataHolderVisible, dataHolderValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SupportFragment page = this.viewModel;
                // The search runs only when a view model is set, LanguageHelper.warnIfEnglish
                // returns true and the result list already has an adapter. The query is read from
                // the input at click time.
                if (page != null && LanguageHelper.warnIfEnglish(page.getContext())
                        && page.binding.resultList.getAdapter() != null) {
                    String query = page.binding.searchField.getText().toString();
                    page.checkConnection(new ActivityCallback(page, query));
                }
                break;
            }
            case 2: {
                // This FaqFragment is the app.faq2 class, not the one used by ButtonPairBinding2.
                Fragment page = this.viewModel;
                if (page != null) {
                    page.getActivity().onBackPressed();
                    EventBus.openFragmentClass(false, true, true, FaqFragment.class);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
