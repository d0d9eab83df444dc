/*
 * Shows headerText in headerLabel after a fixed string resource and " : ". The RecyclerView and
 * the other View passed to the superclass get no updates here. Only the setter and invalidateAll
 * mark bits, since no observable is registered.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;

public class RecyclerTitleBinding extends ListHeaderBinding {

    /**
     * Maps two view ids to slots 2 and 3, the View and the RecyclerView that the constructor
     * passes on.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(2131362804, 2);
        viewIdIndexes.put(2131362543, 3);
    }

    /**
     * The bits are 0x1 for headerText and 0x2 for a full refresh.
     */
    public long dirtyFlags = -1L;

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (View) bindings[2]
                , (TextViewL11n) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (164 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderText(String HeaderText) {
        this.headerText = HeaderText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String headerText = this.headerText;
        boolean headerTextTextViewIsNull = false;
        String headerTextGetResourcesGetString = null;
        String headerTextTextView = null;
        long contentDirtyFlags = dirtyFlags & 0x3L;

        if (contentDirtyFlags != 0) {
            // String concatenation never yields null, so the null check below is false and the
            // label gets the joined text; a null headerText shows as the word null after the
            // separator.
            headerTextGetResourcesGetString = this.headerLabel.getResources().getString(2131821255) + " : " + headerText;
            headerTextTextViewIsNull = headerTextGetResourcesGetString == null;
            if (contentDirtyFlags != 0) {
                dirtyFlags |= headerTextTextViewIsNull ? 0x8L : 0x4L;
            }
        }
        // Both masks are 0x3, so either a new headerText or a full refresh rewrites the label.
        long textDirtyFlags = dirtyFlags & 0x3L;
        if (textDirtyFlags != 0) {
            headerTextTextView = headerTextTextViewIsNull ? "" : headerTextGetResourcesGetString;
        }

        if (textDirtyFlags != 0) {
            TextBindingAdapter.setText(this.headerLabel, headerTextTextView);
        }
    }
}
