/*
 * Binds a VerificationMethod model to two text views. Setting the model, directly or through
 * setVariable with id 98, stores it, raises dirty bit 1 and requests a rebind; invalidateAll
 * raises bit 2 instead. When executeBindings runs, it takes and clears the flags under the lock
 * and reads the model's verif and title. It writes verif to primaryText and the bullet-prefixed
 * title to secondaryText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.VerificationMethod;
import adapters.TextBindingAdapter;
import text.StringFormat;
import com.zenlavio.console.customView.TextViewL11n;

public class ButtonTextBinding2 extends ToolbarButtonBinding {
    /**
     * Maps two view ids to slots 3 and 4 of the array mapBindings fills; the other slots are found
     * through the layout's binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362069, 3);
        viewsWithIds.put(2131362068, 4);
    }

    public ButtonTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ButtonTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageButton) bindings[4],
                (View) bindings[3],
                (TextViewL11n) bindings[2],
                (TextViewL11n) bindings[1]
        );
        // Starts with every bit set; invalidateAll, called at the end of this constructor,
        // replaces it with bit 2 alone.
        dirtyFlags = -1;
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root view so the framework can look it up again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full refresh; executeBindings tests with mask 3, so this bit
            // alone rewrites both texts.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only id 98 is handled; any other id returns false so the caller knows the variable is
        // not one of this layout's.
        if (98 == variableId) {
            setButtonModel((VerificationMethod) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setButtonModel(@Nullable VerificationMethod buttonModel) {
        this.buttonModel = buttonModel;
        synchronized (this) {
            // Bit 1 marks the model as changed and is set under the same lock executeBindings uses
            // when it takes and clears the flags.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable VerificationMethod buttonModel = this.buttonModel;
        String buttonModelVerif = null;
        String stringConcatButtonModelTitle = null;
        String buttonModelTitle = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null model both strings stay null and are still passed to
            // TextBindingAdapter.setText below.
            if (buttonModel != null) {
                // read buttonModel.title
                buttonModelTitle = buttonModel.getTitle();
                // read buttonModel.verif
                buttonModelVerif = buttonModel.getVerif();
            }

            // The bullet prefix is joined with the title even when the title is null; what that
            // produces is decided by StringFormat.concat.
            stringConcatButtonModelTitle = StringFormat.concat("●  ", buttonModelTitle);
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.primaryText, buttonModelVerif);
            TextBindingAdapter.setText(this.secondaryText, stringConcatButtonModelTitle);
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
