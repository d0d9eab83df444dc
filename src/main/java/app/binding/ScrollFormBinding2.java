/*
 * Binding for a scrolling input form with no variables. It maps the root NestedScrollView, two
 * tagged views and six views found by id, then fills two texts from string resources.
 * invalidateAll sets the only dirty bit, and executeBindings writes the label and the helper text
 * whenever that bit is set. The texts are therefore written once per invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextInputLayoutL11n;
import com.zenlavio.console.customView.TextViewL11n;

public class ScrollFormBinding2 extends InputFormBinding2 {
    /**
     * Maps six view ids to slots 3 through 8; slots 1 and 2, the label and the input layout, are
     * found through binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362324, 3);
        viewsWithIds.put(2131362851, 4);
        viewsWithIds.put(2131362847, 5);
        viewsWithIds.put(2131362846, 6);
        viewsWithIds.put(2131361810, 7);
        viewsWithIds.put(2131361998, 8);
    }

    public ScrollFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ScrollFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the superclass constructor declares its views.
        super(bindingComponent, root, 0,
                (MaterialButtonL11n) bindings[7],
                (MaterialButtonL11n) bindings[8],
                (TextViewL11n) bindings[1],
                (TextViewL11n) bindings[3],
                (LinearLayout) bindings[6],
                (TextViewL11n) bindings[5],
                (EditTextL11n) bindings[4],
                (TextInputLayoutL11n) bindings[2]
        );
        dirtyFlags = -1;
        this.labelText.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);
        this.inputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as handled; this binding has no variables to store.
        boolean result = true;
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1, set only by invalidateAll, is the sole trigger, so both texts are rewritten on
        // the first pass and after each later invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            TextView labelText = this.labelText;
            // The inner string resource is fetched first and passed as the format argument of the
            // outer string resource; both come from the label's own resources.
            TextBindingAdapter.setText(labelText, labelText.getResources().getString(2131821115, this.labelText.getResources().getString(2131820998)));
            // The helper text is one string resource followed directly by a fixed literal suffix.
            // It is set on the input layout, not on the edit field.
            this.inputLayout.setHelperText(this.inputLayout.getResources().getString(2131820796) + ":aparat.com/v/rMnfN");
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
