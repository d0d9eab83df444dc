/*
 * Binds a coordinator layout that holds a list and an extended floating action button, with a
 * FaqFragment as its only variable. A full rebind attaches one click callback to the button. On
 * click it reads the current variable; if LanguageHelper.warnIfEnglish returns true for its
 * context, it presses back on the activity and opens SupportFragment through EventBus.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.faq2.FaqFragment;
import app.settings3.LanguageHelper;
import app.support.SupportFragment;
import liveevent.EventBus;
import ui.click.ItemClickListener;

public class ListFabBinding2 extends ListFabBinding implements ItemClickListener.Callback {
    public final View.OnClickListener mCallback1;
    /**
     * Every bit is set until the constructor's invalidateAll leaves 0x2, the full-rebind bit; 0x1
     * marks a new viewModel.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedDeclaration")
    public ListFabBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three view slots are mapped: sViewsWithIds supplies slot 2 for the list, and the button
        // and root take slots 1 and 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListFabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2], (ExtendedFloatingActionButton) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 111 is the only variable; any other id returns false.
        if (111 == variableId) {
            this.viewModel = (FaqFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(111);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 is tested, because the callback reads viewModel when clicked and a new
        // viewModel needs no rebinding of the button.
        if ((dirtyFlags & 0x2L) != 0) {
            fab.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        FaqFragment view2 = viewModel;
        final boolean viewModelJavaLangObjectNull = view2 != null;
        // A null viewModel drops the click. The back press is requested before SupportFragment is
        // opened.
        if (viewModelJavaLangObjectNull) {
            if (LanguageHelper.warnIfEnglish(view2.getContext())) {
                view2.getActivity().onBackPressed();
                EventBus.openFragmentClass(false, true, true, SupportFragment.class);
            }
        }
    }
}
