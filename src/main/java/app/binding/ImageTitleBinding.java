/*
 * Concrete binding for a title row with an image and a label, which observes nothing and binds no
 * values. An id map locates the two views, executeBindings only clears the dirty flags, and
 * setVariable accepts the title variable under id 108.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

public class ImageTitleBinding extends TitleIconBinding {

    // region Members
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    // endregion


    // region <init>
    public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root, and slots 1 and 2 are filled by view id through idMap.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, idMap));
    }

    private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextViewL11n) bindings[2]);

        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    // endregion


    // region Members
    static {
        idMap = new SparseIntArray();
        ImageTitleBinding.idMap.put(R.id.title_image, 1);
        ImageTitleBinding.idMap.put(R.id.title_label, 2);
    }
    // endregion


    // region Overrides
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is enough for hasPendingBindings to report false after a pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and replaces the -1 set in the constructor.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (108 == n) {
            this.setTitle((String) o);
            return true;
        }
        return false;
    }
    // endregion


    // region Methods
    @Override
    public void setTitle(final String title) {
    }
    // endregion

}
