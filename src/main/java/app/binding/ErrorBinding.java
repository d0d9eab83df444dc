/*
 * Binds a count LiveData and a notifications screen to a layout with a label and a button. A count
 * above zero shows the formatted label and enables the button, while zero or no value hides the
 * label and disables the button. The count arrives through a LiveData registration that feeds
 * onFieldChange. The screen is read only on click, when it restarts the paged call of its current
 * query source.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapter;
import app.dispatch.MultiCallback;
import info.InfoNotificationsFragment;
import info.NotificationsSource;
import ui.click.ItemClickListener;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class ErrorBinding extends CountItemBinding implements ItemClickListener.Callback {

    // region Members
    public long dirtyFlags = -1;

    public final View.OnClickListener retryListener;
    // endregion


    // region <constructor>
    public ErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the count LiveData under id 0.
        super(bindingComponent, root, 1,
                (MaterialButtonL11n) bindings[2],
                (TextViewL11n) bindings[1]);

        button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        label.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        retryListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    // endregion


    // region Overrides
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                LiveData<Integer> countData = (LiveData<Integer>) object;

                // fieldId 0 means the whole value changed
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }

                break;

        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        Integer count;
        int countValue;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        LiveData<Integer> countData = this.countData;

        // Mask 5 means a changed count or a full rebind. Example: a count of 3 gives a visible
        // label and an enabled button, while a null value unboxes to 0, giving GONE and a disabled
        // button.
        long countFlags = flags & 5;
        boolean hasItems = false;
        int visibility = 0;
        String message = null;

        if (countFlags != 0) {
            count = countData != null ? countData.getValue() : null;
            countValue = ViewDataBinding.safeUnbox(count);
            // The raw count, which can be null when unset, is used as the format argument.
            message = label.getResources().getString(2131821019, count);
            hasItems = countValue > 0;
            if (countFlags != 0) {
                flags |= hasItems ? 16 : 8;
            }
            visibility = hasItems ? View.VISIBLE : View.GONE;
        }

        if ((5 & flags) != 0) {
            button.setEnabled(hasItems);
            TextBindingAdapter.setText(this.label, message);
            this.label.setVisibility(visibility);
        }

        // The retry listener is attached only on a full rebind.
        if ((flags & 4) != 0) {
            this.button.setOnClickListener(retryListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored; the click does nothing unless both the screen and its
        // current query source exist.
        InfoNotificationsFragment screen = this.item;
        if (!(screen != null)) {
            return;
        }

        NotificationsSource source = screen.viewModel.queryInput.getValue();

        if (!(source != null)) {
            return;
        }

        // Starts a new paged call on the source, with a MultiCallback built from that same source.
        source.pagedConfig.startCall(new MultiCallback(source));
    }

    @Override
    public boolean setVariable(int typeId, Object object) {
        // 101 and 111 match the ids the setters notify with; any other id returns false.
        if (101 == typeId) {
            setCount((LiveData<Integer>) object);
        } else {
            if (111 != typeId) {
                return false;
            }
            setItem((InfoNotificationsFragment) object);
        }
        return true;
    }
    // endregion


    // region Methods
    @Override
    public void setCount(LiveData<Integer> count) {
        // Registering first moves the LiveData observer to the new object, or removes it for null,
        // before the field is replaced.
        updateLiveDataRegistration(0, count);
        this.countData = count;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public void setItem(InfoNotificationsFragment item) {
        // No mask in executeBindings reads bit 2, since the screen matters only at click time.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
    // endregion

}
