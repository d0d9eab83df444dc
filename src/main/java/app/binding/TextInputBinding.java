/*
 * Two-way binds the content of a TrickTextItem to an EditTextL11n inside a TextInputLayout. In the
 * forward direction, executeBindings writes item.getContent into the edit text whenever the item
 * is replaced, reports a change, or everything is invalidated. In the other direction, the
 * textWatcher listener, attached on a full invalidation, copies each edit into item.setContent.
 * The item is registered in observable slot 0, so its property changes arrive through
 * onFieldChange and set dirty bits.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.object.TrickTextItem;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;

public class TextInputBinding extends TextFieldBinding {

    // dirty flag
    public long dirtyFlags = -1;

    public TextInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (EditTextL11n) bindings[1],
                (TextInputLayout) bindings[0]);
        // initialize components
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * Sets a variable.
     *
     * @param variableId The BR id of the variable in the expressions. i.e. BR.user
     * @param variable   The variable value
     * @return Whether the variable is available in the binding class. False is returned if there is no matching
     * variable in the Binding's layout expressions.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts false and turns true only for id 169; any other id leaves the binding untouched.
        boolean variableSet = false;
        if (169 == variableId) {
            TrickTextItem item = (TrickTextItem) variable;
            // Registers the new item in observable slot 0, replacing any earlier one, before
            // storing it, so property changes of the current item reach onChangeItem.
            updateRegistration(0, item);
            this.item = item;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(169);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TrickTextItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TrickTextItem item, int fieldId) {
        // Field 0 sets 0x1 and field 31 sets 0x2, and either one makes executeBindings re-read the
        // content; other field ids return false, so no rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 31: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // writes the edited text back into the item
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text currently in the edit text; when no item is set, the edit is dropped.
            String localItemContent = TextBindingAdapter.getText(editText);
            TrickTextItem item = TextInputBinding.this.item;
            if (item != null) {
                item.setContent(localItemContent);
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        TrickTextItem item = this.item;
        // item.content
        String itemContent = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null item gives null content, which is then written to the edit text.
            if (item != null) {
                // read item.content
                itemContent = item.getContent();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapter.setText(this.editText, itemContent);
        }
        // The watcher is attached only on a full invalidation. The constructor's invalidateAll
        // installs it once, and it is not attached again for each new item; instead it reads
        // this.item at edit time.
        if ((dirtyFlags & 0x4L) != 0) {

            TextBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
    }
}
