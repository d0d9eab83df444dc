/*
 * Binds a Wallpaper and an ImageOptions status to a frame holding two images. The thumb image
 * loads the wallpaper's full thumbnail URL through ImageLoader. The preview image shows one of two
 * drawables, chosen by wallpaper.hasLargeImage(). setWallpaper sets bit 0x1, setStatus 0x2 and
 * invalidateAll 0x4. executeBindings snapshots and clears them, reloads the thumb if any bit is
 * set, and swaps the preview drawable only when the wallpaper changed or a full pass runs.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;

import com.zenlavio.console.object.Wallpaper;

import view.media.ImageLoader;

public class WallpaperItemBinding extends WallpaperBinding {
  @NonNull
  public final FrameLayout container;

  public WallpaperItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the FrameLayout root at 0, the thumb at 1 and the preview at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private WallpaperItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.thumb.setTag(null);
    this.preview.setTag(null);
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
    // Id 182 takes the wallpaper and id 154 the status, and any other id returns false without
    // touching the flags.
    switch (variableId) {
        case 182:
            setWallpaper((Wallpaper) variable);
            break;
        case 154:
            setStatus((ImageOptions) variable);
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(154);
    requestRebind();
  }
  @Override
  public void setWallpaper(@Nullable Wallpaper Wallpaper) {
    this.wallpaper = Wallpaper;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(182);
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
    String wallpaperUrl = null;
    Wallpaper wallpaper = this.wallpaper;
    ImageOptions status = this.status;
    int premiumIconRes;
        if ((dirtyFlags & 0x7L) != 0) {
                // A null wallpaper leaves the URL null, and that null is still passed to
                // ImageLoader.load.
                if (wallpaper != null) {
                    wallpaperUrl = wallpaper.getThumbnailUrlFull();
                }

                // Mask 0x5 leaves out the status bit. For example, flags 0x2 give 0x2 & 0x7
                // non-zero, so the thumb reloads, but 0x2 & 0x5 is zero, so the preview drawable
                // is kept.
                if ((dirtyFlags & 0x5L) != 0) {
                        boolean wallpaperIsPremium;
                        if (wallpaper != null) {
                            wallpaperIsPremium = wallpaper.hasLargeImage();
                        } else {
                            wallpaperIsPremium = false;
                        }
                        if((dirtyFlags & 0x5L) != 0) {
                            if(wallpaperIsPremium) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }

                    // A true hasLargeImage() picks the first drawable and false the second. A null
                    // wallpaper counts as false.
                    premiumIconRes = ((wallpaperIsPremium) ? (2131231189) : (2131231188));
                }
                else {
                    // This 0 is reached only when 0x5 is clear, and setImageResource is guarded by
                    // the same mask, so it is never applied.
                    premiumIconRes = 0;
                }
        }
        else {
            premiumIconRes = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageLoader.load(this.thumb, wallpaperUrl, status, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.preview.setImageResource(premiumIconRes);
        }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
