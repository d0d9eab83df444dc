/*
 * Binds a session object held in the user field to a card made of a root container, an icon panel,
 * a badge image and a title text view. The setters and setVariable store their input, OR a bit
 * into dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Bit 1 comes from setModel, bit 2 from
 * setItem, bit 8 from the user variable and bit 16 from invalidateAll. Bits from 32 up are set
 * only inside executeBindings, to record which branch each condition took.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class GameDetailBinding2 extends ItemCardBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        // Only title_view is mapped by id, to slot 4 of the five-slot array that mapBindings
        // fills.
        viewIdToIndex.put(R.id.title_view, 4);
    }

    public GameDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    // The views are mapped before the superclass constructor runs.
    private GameDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[1],
                (TextViewL11n) bindings[2], (View) bindings[4]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        icon.setTag(null);
        badge.setTag(null);
        title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask that executeBindings tests, so a full invalidation
            // refreshes all views.
            dirtyFlags = 16L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a setter call made during binding
        // marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageOptions item = this.item;
        ImageOptions model = this.model;
        AdDetails session = this.user;

        // Mask 25 is bits 16, 8 and 1: the badge image depends on invalidation, the session and
        // the options stored by setModel.
        long imageFlags = dirtyFlags & 25L;
        Object image;
        String titleText;
        int rootVisibility;
        boolean hasTitle;
        int titleVisibility;
        Object icon;
        boolean iconMissing;
        // Mask 27 covers all four input bits; when none is set, every derived value keeps its
        // default.
        if ((dirtyFlags & 27L) != 0L) {
            if (imageFlags != 0L && session != null) {
                image = session.getImage();
            } else {
                image = null;
            }

            if ((dirtyFlags & 24L) != 0L) {
                boolean isVisible = session != null;
                if (isVisible) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }

                if (session != null) {
                    titleText = session.getTitle();
                } else {
                    titleText = null;
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so the whole card is gone when no session
                // is set.
                rootVisibility = isVisible ? 0 : 8;
                hasTitle = titleText != null;
                if (hasTitle) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 8192L;
                }

                titleVisibility = hasTitle ? 0 : 8;
            } else {
                titleText = null;
                rootVisibility = 0;
                hasTitle = false;
                titleVisibility = 0;
            }

            // Mask 26 is bits 16, 8 and 2, the inputs of the icon panel.
            if ((dirtyFlags & 26L) != 0L) {
                if (session == null) {
                    icon = null;
                } else {
                    icon = session.getIcon();
                }

                iconMissing = icon == null;
                if (iconMissing) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            } else {
                icon = null;
                iconMissing = false;
            }
        } else {
            image = null;
            titleText = null;
            icon = null;
            rootVisibility = 0;
            hasTitle = false;
            titleVisibility = 0;
            iconMissing = false;
        }

        boolean showImage;
        // Mask 320 is bits 256 and 64, marked above when a title exists or the icon is missing;
        // with a title present and a non-null image, showImage becomes true.
        if ((dirtyFlags & 320L) != 0L) {
            if (session != null) {
                image = session.getImage();
            }
            showImage = (dirtyFlags & 256L) != 0L && image != null;
        } else {
            showImage = false;
        }

        // The panel shows the icon, or the image when there is no icon.
        Object panelImage = (dirtyFlags & 26L) != 0L ? (iconMissing ? image : icon) : null;

        if ((dirtyFlags & 24L) != 0L) {
            // An image goes in the panel only alongside a title, so a missing title forces
            // showImage to false even when an image exists.
            if (!hasTitle) {
                showImage = false;
            }
            if (showImage) {
                dirtyFlags |= 1024L;
            } else {
                dirtyFlags |= 512L;
            }
        } else {
            showImage = false;
        }

        // Bit 512 means showImage ended false, so the icon counts only as a fallback. Example: a
        // session with a title, no icon and an image gives showImage true, so the panel is visible
        // and loads the image. With no title and an icon, showImage is false and showIcon true, so
        // the panel still shows and loads the icon.
        boolean showIcon = (dirtyFlags & 512L) != 0L && icon != null;
        int iconVisibility;
        if ((dirtyFlags & 24L) != 0L) {
            boolean showPanel = showImage || showIcon;
            if (showPanel) {
                dirtyFlags |= 65536L;
            } else {
                dirtyFlags |= 32768L;
            }
            iconVisibility = showPanel ? 0 : 8;
        } else {
            iconVisibility = 0;
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.root.setVisibility(rootVisibility);
            this.icon.setVisibility(iconVisibility);
            TextBindingAdapter.setText(this.title, titleText);
            this.title.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 26L) != 0L) {
            // The icon view loads the panel image with the options stored by setItem.
            ImageLoader.load(this.icon, panelImage, model, false);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // The badge loads the session image with the options stored by setModel.
            ImageLoader.load(this.badge, image, item, false);
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int fieldId) {
        return false;
    }

    @Override
    public void setModel(ImageOptions model) {
        // The value goes into the item field and marks bit 1, which reaches the badge load through
        // mask 25.
        this.item = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ImageOptions item) {
        // The value goes into the model field and marks bit 2, which reaches the icon panel
        // through mask 26.
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (71 == variableId) {
            setModel((ImageOptions) variable);
        } else if (68 == variableId) {
            setItem((ImageOptions) variable);
        } else if (96 == variableId) {
            // The checked value is stored without marking a bit, so on its own it triggers no
            // rebind.
            checked = (Boolean) variable;
        } else {
            if (4 != variableId) {
                return false;
            }
            // The session variable marks bit 8, which every view mask includes.
            user = (AdDetails) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        return true;
    }
}
