/*
 * Binds a scrolling form that has no variables; it only hands two buttons, a text view and a
 * LinearLayout from the layout to the base class. setVariable accepts every id and executeBindings
 * just clears the dirty flag, so the views keep whatever the layout and calling code give them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class ScrollFormBinding extends TwoButtonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(2131362186, 1);
        sViewsWithIds.put(2131362539, 2);
        sViewsWithIds.put(2131361998, 3);
        sViewsWithIds.put(2131361810, 4);
    }

    public ScrollFormBinding(DataBindingComponent bindingComponent, View view) {
        // Five views are collected: the ScrollView root at index 0 and the four ids registered
        // above at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ScrollFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indexes 4 and 3 are the two buttons in that order, 1 is the text view and 2 the linear
        // layout.
        super(bindingComponent, view, 0, (MaterialButtonL11n) bindings[4], (MaterialButtonL11n) bindings[3], (TextViewL11n) bindings[1], (LinearLayout) bindings[2]);
        ((ScrollView) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only keeps hasPendingBindings true until the first pass.
            this.dirtyFlags = 1;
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every id returns true, including ids this layout never uses, and the value is ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write; clearing the flag ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
