/*
 * Binds a thumbnail ImageView inside a ConstraintLayout root to a title string and an ImageOptions
 * status. It loads the image through ImageLoader.load whenever either value changes or a full pass
 * is forced. Each setter stores its value, ORs its bit into mDirtyFlags under the lock and
 * requests a rebind: status sets 0x1 and title 0x2. invalidateAll replaces the flags with 0x4, so
 * construction always ends with one pending load.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;

import view.media.ImageLoader;

public class ImageTitleBinding3 extends TitleStatusBinding {
  @NonNull
  public final ImageView thumbnail;

  public ImageTitleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the ConstraintLayout root at 0 and the thumbnail at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ImageTitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.thumbnail = (ImageView) bindings[1];
    this.thumbnail.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // Status is dispatched on id 57 and title on id 73. Any other id returns false and leaves the
    // flags untouched.
    switch (variableId) {
        case 57:
            setStatus((ImageOptions) variable);
            break;
        case 73:
            setTitle((String) variable);
            break;
        default:
            variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setStatus(@Nullable ImageOptions Status) {
    this.status = Status;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ImageOptions status = this.status;
    String title = this.title;
        // Any of the three bits triggers a load with the current pair. For example, a status
        // change after construction gives flags 0x1, and 0x1 & 0x7 is non-zero, so the title is
        // passed again even though it did not change.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.load(this.thumbnail, title, status, false);
        }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
