/*
 * Binds a title string and an integer count to one localized text view: the title becomes the text
 * and the count decides the text color. setTitle sets bit 0x1, setCount 0x2 and invalidateAll 0x4.
 * executeBindings snapshots and clears them, sets the text when 0x1 or 0x4 is present and the
 * color when 0x2 or 0x4 is present. A title change alone therefore leaves the color untouched.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;

public class TitleTextBinding extends ValueBinding {
  @NonNull
  public final TextViewL11n titleText;

  public TitleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the text view is the root, bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.titleText = (TextViewL11n) bindings[0];
    this.titleText.setTag(null);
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
    switch (variableId) {
        case 155:
            setTitle((String) variable);
            break;
        case 26:
            // setCount takes an int, so a null value here is unboxed and throws
            // NullPointerException.
            setCount((Integer) variable);
            break;
        default:
            variableSet = false;
    }
        return variableSet;
  }

      @Override
      public void setTitle(@Nullable String Title) {
            this.title = Title;
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(155);
          requestRebind();
      }
      @Override
      public void setCount(int count) {
            this.count = count;
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(26);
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
    String title = this.title;
    int count = this.count;
    int colorPrimary = 0;
    boolean countIsNonZero;
        // Mask 0x6 is the count bit plus the full pass. On the first pass with no setCount call,
        // count is still 0, so the color comes from the resource.
        if ((dirtyFlags & 0x6L) != 0) {
                countIsNonZero = count != 0;
                if ((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= countIsNonZero ? 0x10L : 0x8L;
                }
        } else {
                countIsNonZero = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // a non-zero count is used as the text color, zero falls back to the default color
                colorPrimary = !countIsNonZero ? getColorFromResource(this.titleText, 2131099948) : count;
        }
        // Mask 0x5 is the title bit plus the full pass. A null title is handed to
        // TextBindingAdapter unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setTextColor(colorPrimary);
        }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
