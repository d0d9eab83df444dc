/*
 * Binds a MenuItem2's title and subtitle into two text views. setItem stores the item, marks bit 1
 * and requests a rebind, and executeBindings snapshots the dirty bits and writes both texts when
 * bit 1 or the full-rebind bit 2 is set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.TextViewL11n;

import menu.MenuItem2;
import adapters.TextBindingAdapter;

public class HeaderBinding extends TextPairBinding {
    /**
     * Starts at -1 so the binding counts as pending until invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root ConstraintLayout, slots 1 and 2 the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views that mapBindings found in the layout.
    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextViewL11n) bindings[2], (TextViewL11n) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 88 is accepted; any other id returns false.
        if (88 != variableId) {
            return false;
        }
        setItem((MenuItem2) variable);
        return true;
    }

    @Override
    public void setItem(MenuItem2 Item) {
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        String str;
        String str2 = null;
        // Flags are read and cleared under the lock so a concurrent setItem is kept for the next
        // pass.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItem2 Item = this.mItem;
        // A null item leaves both strings null, so both views are cleared rather than keeping old
        // text.
        if ((localDirtyFlags & 3) == 0 || Item == null) {
            str = null;
        } else {
            str2 = Item.title;
            str = Item.subtitle;
        }
        if ((localDirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.subtitleView, str);
            TextBindingAdapter.setText(this.titleView, str2);
        }
    }
}
