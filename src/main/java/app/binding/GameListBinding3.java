/*
 * Binds a layout with a button, an image, a list and a title without any data. The constructor
 * maps these views into slots 1 to 4 through VIEW_IDS and hands them to ButtonListBinding. No
 * variable or observed field ever sets a dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.adivery.sdk.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class GameListBinding3 extends ButtonListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(2131362243, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(2131362543, 3);
        VIEW_IDS.put(2131361998, 4);
    }

    public GameListBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private GameListBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButtonL11n) bindings[4], (ImageView) bindings[1],
                (RecyclerView) bindings[3], (TextViewL11n) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings clears it without touching any view, so a
            // rebind only ends the pending state that hasPendingBindings reports.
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
        // Every variable id is accepted and discarded, so this reports success without storing
        // anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
