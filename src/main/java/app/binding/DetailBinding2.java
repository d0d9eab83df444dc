/*
 * Binds a card layout to three inputs: an image-options item, an animated wrapper holding
 * observable fields and an animator, and a click-handling model. Setters, invalidation and
 * observable callbacks each OR a bit into dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then refreshes only the views whose masks they hit. Observables
 * are tracked under local ids 0 (the wrapped fields), 1 (the animator) and 2 (the included options
 * binding). Three listeners route clicks back through onItemClick to the model, and the included
 * menu layout is rebound and checked for pending work alongside this one.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.animation.CardActionHandler;
import app.billing.model.AnimatedItem;
import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableFields;
import app.billing.model.ObservableValue;
import prefs.PreferenceHelper;
import ui.click.ItemClickListener;
import view.media.ImageLoader;
import view.media.VisibilityAnimator;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

public class DetailBinding2 extends ViewHolderBinding implements ItemClickListener.Callback {

    // region Members
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final View.OnClickListener clickTitle;
    public final View.OnClickListener clickPlay;
    public final View.OnClickListener clickShare;
    /**
     * Bits 1, 2 and 4 mark changes in the fields, animator and options observables. Bits 8, 16 and
     * 32 mark model, item and items being set. Bits 64, 128, 256 and 512 mark single observable
     * properties, and 1024 marks a full invalidation. Bits from 0x800 up are only set on the local
     * copy inside executeBindings, to record which branch was taken.
     */
    public long dirtyFlags;
    // endregion


    // region <Constructor>
    public DetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: index 0 is the root, 1 to 4 are the tagged views,
        // and 5 is the included menu layout declared in the static block.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, DetailBinding2.includedLayouts, (SparseIntArray) null));
    }

    private DetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local observable ids 0 to 2 handled in onFieldChange. Slots 2 to
        // 5 become the inherited headerImage, titleView, optionsBinding and expandIcon used below.
        super(bindingComponent, root, 3,
                (ImageView) bindings[2],
                (TextViewL11n) bindings[3],
                (OptionsBinding2) bindings[5],
                (ImageView) bindings[4]);

        // invalidateAll at the end of the constructor replaces this with 1024, which still makes
        // the first pass run every branch.
        this.dirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        // Plain tags are cleared on each bound view, and the root is then tagged under the data
        // binding key so the binding can be found from the view.
        this.root.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.headerImage.setTag(null);
        this.titleView.setTag(null);
        // marks this binding as the container of the included menu item (no-op when absent)
        setContainedBinding(this.optionsBinding);
        this.expandIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The integer given to each listener is what onItemClick switches on: 3 comes from the
        // expand icon, 1 from the header image and 2 from the title.
        clickTitle = new ItemClickListener(this, 3);
        clickPlay = new ItemClickListener(this, 1);
        clickShare = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 (0x400) lies inside every mask tested in executeBindings, so a full
            // invalidation refreshes every view. It is also the only bit that attaches the click
            // listeners. The included binding is invalidated separately because these flags do not
            // cover it.
            dirtyFlags = 1024;
        }
        optionsBinding.invalidateAll();
        requestRebind();
    }
    // endregion


    // region Members
    static {
        // Slot 0 (the root) includes menu_item_second, whose binding lands at index 5 of the
        // mapped array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        (DetailBinding2.includedLayouts).setIncludes(0, new String[] {"menu_item_second"}, new int[] {5}, new int[] {R.layout.menu_item_second});
    }
    // endregion


    // region Overrides
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Returns true only after marking a dirty bit for a change this binding tracks, which lets
        // the framework schedule a rebind; unknown local or property ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final ObservableFields observableFields = (ObservableFields) o;
                // Property id 0 means the whole object changed, so bit 1 reaches every
                // fields-derived mask. Other ids set narrower bits: 178 sets 64, which only the
                // 0x461 thumbnail, padding and background mask tests.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        return true;
                    }
                }
                if (fieldId == 178) {
                    synchronized (this) {
                        dirtyFlags |= 64;
                        return true;
                    }
                }
                if (fieldId == 2) {
                    synchronized (this) {
                        dirtyFlags |= 128;
                        return true;
                    }
                }
                if (fieldId == 173) {
                    synchronized (this) {
                        dirtyFlags |= 256;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final ObservableValue observableValue = (ObservableValue) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                        return true;
                    }
                }
                // 180 sets 512, which only the 0x622 mask tests, so only the visibility animation
                // reruns.
                if (fieldId == 180) {
                    synchronized (this) {
                        dirtyFlags |= 512;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                final OptionsBinding2 optionsBinding2 = (OptionsBinding2) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ImageOptions item = this.item;
        final AnimatedItem<ObservableFields> items = this.items;
        String label;
        boolean labelMissing;
        String imageUrl;
        Drawable drawable;
        float padding;
        boolean enabled;
        AnimationSet animationSet;
        int visibility;
        // 0x7F3 is every data bit except model (8) and options (4). When only those changed,
        // everything falls to defaults here, and every later mask misses too, so no item-derived
        // view is touched.
        if ((0x7F3L & flags) != 0L) {
            if ((0x5F1L & flags) != 0L) {
                ObservableFields fields;
                if (items != null) {
                    fields = (ObservableFields) items.item;
                } else {
                    fields = null;
                }
                // Registering local id 0 on the current fields object, or null, moves the listener
                // off any previous object, so onFieldChange case 0 follows whatever the wrapper
                // holds now.
                updateRegistration(0, fields);
                // 0x521 is the label mask: fields (1), items (32), property 173 (256) or full
                // invalidation. For example, a change to property 173 sets 256, lands here and
                // rereads text2.
                final long labelFlags = flags & 0x521L;
                if (labelFlags != 0L) {
                    if (fields != null) {
                        label = fields.text2;
                    } else {
                        label = null;
                    }
                    labelMissing = label == null;
                    if (labelFlags != 0L) {
                        // These high bits only mark the branch taken in the local copy; dirtyFlags
                        // itself is already cleared.
                        flags |= labelMissing ? 0x40000L : 0x20000L;
                    }
                } else {
                    label = null;
                    labelMissing = false;
                }
                final long featuredFlags = flags & 0x461L;
                if (featuredFlags != 0L) {
                    boolean featured;
                    if (fields != null) {
                        featured = PreferenceHelper.isVipPlan(fields.value4);
                    } else {
                        featured = false;
                    }
                    if (featuredFlags != 0L) {
                        if (featured) {
                            flags = flags | 0x1000L | 0x4000L | 0x10000L;
                        } else {
                            flags = flags | 0x800L | 0x2000L | 0x8000L;
                        }
                    }
                    // A featured card shows the thumbnail and gives the image a padding and a
                    // background. Otherwise the thumbnail is hidden, padding is zero and there
                    // is no background.
                    visibility = featured ? View.VISIBLE : View.GONE;
                    padding = featured ? this.headerImage.getResources().getDimension(2131165672) : 0.0F;
                    drawable = featured ? AppCompatResources.getDrawable(this.headerImage.getContext(), 2131230899) : null;
                } else {
                    drawable = null;
                    padding = 0.0F;
                    visibility = 0;
                }
                // The URL is built only when the 0x4B1 mask hits (fields, items, item, property 2
                // or full invalidation) and fields exist; otherwise the loader gets null.
                imageUrl = (flags & 0x4B1L) != 0L && fields != null ? ir.tapsell.plus.AppHelpers.mediaUrl(fields.text1) : null;
            } else {
                imageUrl = null;
                label = null;
                drawable = null;
                labelMissing = false;
                padding = 0.0F;
                visibility = 0;
            }
            // 0x622 covers the animator (2), its property 180 (512), items (32) and full
            // invalidation. A missing wrapper or animator yields disabled with no animation set.
            if ((flags & 0x622L) != 0L) {
                ObservableValue animator;
                if (items != null) {
                    animator = items.animator;
                } else {
                    animator = null;
                }
                updateRegistration(1, animator);
                if (animator != null) {
                    enabled = animator.enabled;
                    animationSet = (AnimationSet) animator.viewModel;
                } else {
                    animationSet = null;
                    enabled = false;
                }
            } else {
                animationSet = null;
                enabled = false;
            }
        } else {
            animationSet = null;
            imageUrl = null;
            label = null;
            drawable = null;
            enabled = false;
            labelMissing = false;
            padding = 0.0F;
            visibility = 0;
        }
        // Outside the label mask the label is set to null, but titleView is written only when the
        // same mask hit, so that null never reaches the view.
        final long labelDirty = 0x521L & flags;
        if (labelDirty != 0L) {
            // falls back to a default text when no label is set
            if (labelMissing) {
                label = this.titleView.getResources().getString(2131820847);
            }
        } else {
            label = null;
        }
        if ((flags & 0x622L) != 0x0L) {
            VisibilityAnimator.animateVisibility(this.root, enabled, animationSet);
        }
        if ((flags & 0x461L) != 0x0L) {
            this.thumbnail.setVisibility(visibility);
            this.headerImage.setBackground(drawable);
            ViewBindingAdapter.setPadding(this.headerImage, padding);
        }
        // Only bit 0x400 attaches listeners. The listener objects are final, so they need
        // attaching once per full invalidation rather than on each data change.
        if ((flags & 0x400L) != 0x0L) {
            this.headerImage.setOnClickListener(this.clickPlay);
            this.titleView.setOnClickListener(this.clickShare);
            this.expandIcon.setOnClickListener(this.clickTitle);
        }
        if ((flags & 0x4B1L) != 0x0L) {
            // The item is passed along with the URL, which is why setItem's bit 16 is in this mask
            // but not in the label or thumbnail masks.
            ImageLoader.load(this.headerImage, imageUrl, item, false);
        }
        if (labelDirty != 0L) {
            TextBindingAdapter.setText(this.titleView, label);
        }
        // The included options binding runs after this binding's own views are updated.
        executeBindingsOn(this.optionsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when either this binding has dirty bits or the included options binding does.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.optionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Each case reads model once into a local and skips the call when no model is set; other
        // ids do nothing.
        switch (n) {
            default: {
                break;
            }
            case 3: {
                final CardActionHandler model = this.model;
                if (model != null) {
                    model.onItemSelected(-8011);
                }
                break;
            }
            case 2: {
                final CardActionHandler model2 = this.model;
                if (model2 != null) {
                    model2.onItemSelected(-8012);
                }
                break;
            }
            case 1: {
                final CardActionHandler model3 = this.model;
                if (model3 != null) {
                    model3.onItemSelected(-8012);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 103, 9 and 172 are the model, item and items; false for any other id signals that
        // this layout has no such variable. The model only sets bit 8, which no executeBindings
        // mask tests, so it is read only at click time.
        if (103 == n) {
            this.model = (CardActionHandler) o;
            synchronized (this) {
                dirtyFlags |= 8;
            }
            notifyPropertyChanged(103);
            requestRebind();
            return true;
        }
        if (9 == n) {
            this.setItem((ImageOptions) o);
            return true;
        }
        if (172 == n) {
            this.setItems((AnimatedItem<ObservableFields>) o);
            return true;
        }
        return false;
    }
    // endregion


    // region Methods
    @Override
    public void setItem(ImageOptions item) {
        // Bit 16 falls in the 0x5F1 and 0x4B1 masks, so a new item reloads the header image.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setItems(AnimatedItem<ObservableFields> items) {
        // Bit 32 is in every item-derived mask. Replacing the wrapper therefore refreshes the
        // label, thumbnail, image and animation, and re-registers listeners on its fields and
        // animator.
        this.items = items;
        synchronized (this) {
                dirtyFlags |= 32;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }
    // endregion

}
