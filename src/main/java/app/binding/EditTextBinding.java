/*
 * Binds one observable string to a title text view placed with an input field. Setting variable
 * 119, or a change inside that field, sets bit 1, and invalidateAll sets bit 2. executeBindings
 * rewrites the title whenever either bit is present, reading the field's current value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.google.android.material.textfield.TextInputLayout;

public class EditTextBinding extends InputFieldBinding {

    // fields and flags
    public final TextViewL11n titleView;
    public long dirtyFlags = -1L;

    // preset children ids
    public final static SparseIntArray viewIdMap;

    // map child view ids to their binding indexes
    static {
        // Views without binding expressions are located by id. The first id goes to slot 2, the
        // input layout, and the second to slot 3, the edit text; slot 0 is the root and slot 1 the
        // title.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362605, 2);
        viewIdMap.put(2131362612, 3);
    }

    public EditTextBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the cached value field.
        super(bindingComponent, root, 1,
                (EditTextL11n) bindings[3],
                (TextInputLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextViewL11n) bindings[1];
        titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override public boolean onFieldChange(int localFieldId,
                                           Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeCachedValue((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCachedValue(
            androidx.databinding.ObservableField cachedValue, int fieldId) {
        // Only field id 0 marks the text dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    @Override public boolean setVariable(int variableId,
                                         @Nullable Object variableValue) {
        boolean variableSet = true;
        if (119 == variableId) {
            androidx.databinding.ObservableField cachedValue = (androidx.databinding.ObservableField) variableValue;
            // Registering before storing moves the observer from any earlier field to the new one,
            // or removes it for null, so later changes to the field reach onChangeCachedValue.
            updateRegistration(0, cachedValue);
            mCachedValue = cachedValue;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(119);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // data and bind it
    @Override
    public void executeBindings() {
        // binding data
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String cachedValueSent = null;
        androidx.databinding.ObservableField cachedValue =
                (androidx.databinding.ObservableField) mCachedValue;
        if ((flags & 0x3L) != 0) {
            if (cachedValue != null) {
                // The content is cast to String, so a non-string value throws ClassCastException
                // here; a null field leaves the text null.
                cachedValueSent = (String) cachedValue.get();
            }
        }
        // binding refresh data
        if ((flags & 0x3L) != 0) {
            // This also runs on the first pass, since invalidateAll's bit 2 is inside the 0x3
            // mask.
            TextBindingAdapter.setText(titleView, cachedValueSent);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
