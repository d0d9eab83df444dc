/*
 * Binds one optional string to a localized button. setText stores the string, ORs bit 0x1 into
 * mDirtyFlags and requests a rebind, and invalidateAll replaces the flags with 0x2.
 * executeBindings later copies the stored string onto the button through TextBindingAdapter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.MaterialButtonL11n;

import adapters.TextBindingAdapter;

public class ActionButtonBinding extends ButtonBinding2 {

  public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the ConstraintLayout root and slot 1 is the
    // button, as the casts below require.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButtonL11n) bindings[1]
        );
    this.button.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the 0x2 from invalidateAll, until executeBindings
    // clears the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is handled. Any other id returns false, and a non-String value fails the
    // cast with ClassCastException.
    if (19 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String text = null;
    // Taking and clearing the flags in one locked step matters: a setText that runs during the
    // pass adds a new bit for the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    text = this.text;
        // Mask 0x3 is the text bit plus the full-pass bit. The first pass after construction
        // therefore sets the text even if setText was never called, and it passes null in that
        // case.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.button, text);
        }
  }

  /**
   * The constructor's invalidateAll overwrites this all-ones start value with 0x2 before the first
   * pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
