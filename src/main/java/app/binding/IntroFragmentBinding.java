/*
 * Binds a seven-view layout. Views are mapped from the layout into an array: the root, a nested
 * binding for an included header, and five views found by id. These are handed to the superclass.
 * One long of dirty bits tracks pending work. invalidateAll sets it to 2, a header field change
 * sets bit 1, and executeBindings clears it before running the header's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adivery.sdk.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class IntroFragmentBinding extends RadioOptionsBinding {
    /**
     * Seven slots: 0 is the root, 1 the included header, and 2 to 6 the views listed in viewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    public IntroFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-entry array using includes and viewIds, which the static block
        // fills when the class is initialised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    // Receives the views mapped from the layout.
    private IntroFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FiveImageBinding) bindings[1], (ImageView) bindings[2], (MaterialRadioButton) bindings[5], (MaterialRadioButton) bindings[6], (RadioGroup) bindings[4], (TextView) bindings[3]);
        // Starts with every bit dirty until invalidateAll below resets the mask to 2.
        this.dirtyFlags = -1L;
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding links the view back to it under the library's
        // dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The header's own binding is invalidated as well, so its views rebind along with this
        // one.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((FiveImageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(FiveImageBinding FiveImageBinding, int fieldId) {
        // Only field id 0 from the header marks this binding dirty; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested header counts as pending work here, even when this binding's
        // own bits are clear.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // Puts the included layout into slot 1 under root index 0.
        includes.setIncludes(0, new String[]{"intro_fragment_circles"}, new int[]{1}, new int[]{2131558503});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageView, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.radioFive, 4);
        viewIds.put(R.id.radioOne, 5);
        viewIds.put(R.id.radioTwo, 6);
    }
}
