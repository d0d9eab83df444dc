/*
 * Binds the layout's only view, an ImageView, to a title string and an ImageOptions status, and
 * passes both to ImageLoader.load together. setStatus sets bit 0x1, setTitle 0x2 and invalidateAll
 * 0x4. executeBindings snapshots and clears the bits under the lock and reloads the image if any
 * of the three is set, so changing either value reloads with both current values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;

import view.media.ImageLoader;

public class ImageBinding extends TitleStatusPairBinding {
  @NonNull
  public final ImageView thumbnail;

  public ImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root itself is the image view in bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.thumbnail = (ImageView) bindings[0];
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
    // Ids 57 and 171 go to the typed setters, and other ids return false. A value of the wrong
    // type fails its cast with ClassCastException.
    switch (variableId) {
        case 57:
            setStatus((ImageOptions) variable);
            break;
        case 171:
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
    notifyPropertyChanged(171);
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
        // Mask 0x7 covers all three bits. For example, setTitle alone leaves 0x2, and 0x2 & 0x7 is
        // non-zero, so load runs with the new title and whatever status is stored, possibly null.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.load(this.thumbnail, title, status, false);
        }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
