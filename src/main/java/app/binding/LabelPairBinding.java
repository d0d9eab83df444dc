/*
 * Binds a StringPair to a title text view and a subtitle text view. setHeaderModel, or setVariable
 * with id 121, stores the pair, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings takes and clears the flags. When either bit is set, it writes the pair's first
 * string to titleText and its second string to subtitleText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.StringPair;
import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.TextViewL11n;

public class LabelPairBinding extends HeaderBinding2 {
    public long dirtyFlags;

    public LabelPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found through binding tags: the root ConstraintLayout at 0 and the two
        // text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private LabelPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextViewL11n) bindings[1],
                (TextViewL11n) bindings[2]
        );
        // invalidateAll, at the end of this constructor, replaces this with bit 2.
        dirtyFlags = -1;
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is covered by mask 3 in executeBindings, so a full refresh rewrites both
            // texts.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Only id 121 is handled; any other id returns false.
        if (121 == variableId) {
            setHeaderModel((StringPair) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setHeaderModel(@Nullable StringPair headerModel) {
        this.headerModel = headerModel;
        synchronized (this) {
            // Set under the same lock executeBindings takes when it reads and clears the flags.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(121);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable app.billing.model.StringPair headerModel = this.headerModel;
        String headerModelSecondStringPair = null;
        String headerModelFirstStringPair = null;
        if ((dirtyFlags & 3) != 0) {
            // A null pair leaves both strings null, and both are still passed to setText. Example:
            // first "Name" and second "Value" give titleText "Name" and subtitleText "Value".
            if (headerModel != null) {
                // read headerModel.second
                headerModelSecondStringPair = headerModel.second;
                // read headerModel.first
                headerModelFirstStringPair = headerModel.first;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleText, headerModelFirstStringPair);
            TextBindingAdapter.setText(this.subtitleText, headerModelSecondStringPair);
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
