/*
 * Binds a menu row's views to an AnimatedItem wrapper, an ImageOptions value, a CardActionHandler
 * and an included options layout. Setters and observable callbacks only OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits, recomputes just the values whose masks match, and pushes them into the views. Clicks on
 * the title, thumbnail and expand icon go through ItemClickListener to onItemClick, which forwards
 * a fixed code to the handler. The included options binding is invalidated, checked for pending
 * work and executed together with this one.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.library.R;

import app.animation.CardActionHandler;
import app.billing.model.AnimatedItem;
import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableFields;
import app.billing.model.ObservableValue;
import prefs.PreferenceHelper;
import com.zenlavio.console.customView.TextViewL11n;
import ir.tapsell.plus.AppHelpers;
import ui.click.ItemClickListener;
import view.media.ImageLoader;
import view.media.VisibilityAnimator;

/**
 * Each input has one bit in mDirtyFlags: 0x1 items.item object, 0x2 items.animator object, 0x4
 * included options, 0x8 model, 0x10 item, 0x20 items, 0x40/0x80/0x100 fields 178/2/173 of
 * items.item, 0x200 field 180 of the animator, and 0x400 full rebind.
 */
public class MenuBinding extends ViewHolderBinding
        implements ItemClickListener.Callback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    static {
        // There are six binding slots, and slot 5 is filled by the included menu_item_second
        // layout placed inside the root at index 0.
        includedLayouts.setIncludes(0,
                new String[] {"menu_item_second"},
                new int[] {5},
                new int[] {2131558539});
    }
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;
    public final View.OnClickListener mClickListener;
    public final View.OnClickListener mClickListener1;
    public final View.OnClickListener mClickListener2;
    /**
     * Starts as all ones, but invalidateAll in the constructor overwrites it with 0x400 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    public MenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the views and the included binding by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange, namely
        // 0, 1 and 2.
        super(bindingComponent, root, 3,
                (ImageView) bindings[2], (TextViewL11n) bindings[3], (OptionsBinding2) bindings[5], (ImageView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.headerImage.setTag(null);
        this.titleView.setTag(null);
        // Makes this binding the container of the included options binding, so the two are tied
        // together.
        setContainedBinding(this.optionsBinding);
        this.expandIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the index that onItemClick switches on: 2 for the title, 3 for
        // the expand icon and 1 for the header image, matching the listeners attached in
        // executeBindings.
        mClickListener = new ItemClickListener(this, 2);
        mClickListener1 = new ItemClickListener(this, 3);
        mClickListener2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, because every mask tested
                // in executeBindings includes 0x400. That single bit forces every value to be
                // recomputed and the click listeners, which are set only under 0x400, to be
                // attached.
                mDirtyFlags = 0x400L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        this.optionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this row too.
        if (this.optionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks for a rebind,
        // while false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemsItem((ObservableFields) object, fieldId);
            case 1 :
                return onChangeItemsAnimator((ObservableValue) object, fieldId);
            case 2 :
                return onChangeIncludedMenu((OptionsBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsItem(ObservableFields ItemsItemObservableFields, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Only fields 178, 2 and 173 matter here, so any other field change returns false and
        // causes no rebind.
        return false;
    }
    /**
     * Field 0 is a change of the whole animator and 180 is its changed property; both feed the
     * 0x622 block that animates the root's visibility.
     */
    private boolean onChangeItemsAnimator(ObservableValue ItemsAnimatorObservableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedMenu(OptionsBinding2 IncludedMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int ItemIndex, View view) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        CardActionHandler model = this.model;

        // The header image and title both send -8012 and the expand icon sends -8011. With no
        // model set, a click does nothing.
        switch(ItemIndex) {
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onItemSelected(-8012);
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onItemSelected(-8011);
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onItemSelected(-8012);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Setting the model marks 0x8, which no mask in executeBindings tests, because the
            // click handler reads this.model only when a click arrives.
            case 103 :
                this.model = (CardActionHandler) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(103);
                requestRebind();
                return true;
            case 9 :
                setItem((ImageOptions) variable);
                return true;
            case 172 :
                setItems((AnimatedItem<ObservableFields>) variable);
                return true;
        }
        // Unknown variable ids return false, so the caller learns this layout has no such
        // variable.
        return false;
    }

    @Override
    public void setItem(ImageOptions Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setItems(AnimatedItem<ObservableFields> Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        ImageOptions item = this.item;
        // items
        AnimatedItem items = this.items;
        // items.item.text2, or the fallback text when it is null
        java.lang.String titleText = null;
        // items.item.text2 == null
        boolean titleNull = false;
        // image url resolved from items.item.text1
        java.lang.String imageUrl = null;
        // background of the thumbnail
        Drawable thumbnailBackground = null;
        // padding of the thumbnail
        float thumbnailPadding = 0.0F;
        // visibility of mboundView1
        int secondaryVisibility = 0;
        // items.animator.enabled
        boolean items1AnimatorEnabled = false;
        // items.animator.viewModel
        AnimationSet items1AnimatorViewModel = null;

        // 0x7f3 is every bit except 0x4 and 0x8, so a change only to the included layout or the
        // model skips all reads.
        if ((dirtyFlags & 0x7f3L) != 0) {
            // 0x5f1 leaves out the animator-only bits 0x2 and 0x200, so an animator change alone
            // does not touch items.item.
            if ((dirtyFlags & 0x5f1L) != 0) {
                // items.item
                ObservableFields items3 = null;
                if (items != null) {
                    items3 = (ObservableFields) items.item;
                }
                // Moves the listener onto the current items.item; when items3 is null the old
                // registration is dropped, so a replaced object stops notifying this row.
                updateRegistration(0, items3);

                // 0x521 is full rebind, field 173, items or the item object, which are the inputs
                // of the title.
                if ((dirtyFlags & 0x521L) != 0) {
                    if (items3 != null) {
                        titleText = items3.text2;
                    }
                    // For example, setting items (0x20) while text2 is null makes titleNull true,
                    // so further down the title falls back to a string resource.
                    titleNull = titleText == null;
                    if ((dirtyFlags & 0x521L) != 0) {
                        if (titleNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                // 0x461 is full rebind, field 178, items, or item object. When value4 passes
                // isVipPlan, the thumbnail gets padding and a background and mboundView1 shows;
                // otherwise padding is 0, there is no background, and mboundView1 is GONE.
                if ((dirtyFlags & 0x461L) != 0) {
                    boolean itemsValue4CheckIs = false;
                    if (items3 != null) {
                        itemsValue4CheckIs = PreferenceHelper.isVipPlan(items3.value4);
                    }
                    if ((dirtyFlags & 0x461L) != 0) {
                        if (itemsValue4CheckIs) {
                                dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
                        }
                    }
                    secondaryVisibility = ((itemsValue4CheckIs) ? (View.VISIBLE) : (View.GONE));
                    thumbnailPadding = itemsValue4CheckIs ? this.headerImage.getResources().getDimension(2131165672) : 0.0F;
                    thumbnailBackground = itemsValue4CheckIs ? AppCompatResources.getDrawable(this.headerImage.getContext(), 2131230899) : null;
                }
                // 0x4b1 covers full rebind, field 2, item, items and the item object. imageUrl
                // stays null when items3 is null.
                if ((dirtyFlags & 0x4b1L) != 0 && items3 != null) {
                    imageUrl = AppHelpers.mediaUrl(items3.text1);
                }
            }
            if ((dirtyFlags & 0x622L) != 0) {
                // items.animator
                ObservableValue items1Animator = null;
                if (items != null) {
                    items1Animator = items.animator;
                }
                // Slot 1 follows the current animator in the same way that slot 0 follows
                // items.item.
                updateRegistration(1, items1Animator);
                if (items1Animator != null) {
                    items1AnimatorEnabled = items1Animator.enabled;
                    items1AnimatorViewModel = (AnimationSet) items1Animator.viewModel;
                }
            }
        }

        // The fallback title is looked up only after the reads above, using the title view's
        // resources.
        if ((dirtyFlags & 0x521L) != 0) {
            if (titleNull) {
                titleText = this.titleView.getResources().getString(2131820847);
            }
        }
        else {
            // When the title mask is off, titleText is not used by any later step.
            titleText = null;
        }

        if ((dirtyFlags & 0x622L) != 0) {
            // Runs for a full rebind, a change of items, a change of the animator object, or a
            // change of its field 180.
            VisibilityAnimator.animateVisibility(this.mboundView0, items1AnimatorEnabled, items1AnimatorViewModel);
        }
        if ((dirtyFlags & 0x461L) != 0) {
            this.mboundView1.setVisibility(secondaryVisibility);
            this.headerImage.setBackground(thumbnailBackground);
            ViewBindingAdapter.setPadding(this.headerImage, thumbnailPadding);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            this.headerImage.setOnClickListener(mClickListener2);
            this.titleView.setOnClickListener(mClickListener);
            this.expandIcon.setOnClickListener(mClickListener1);
        }
        if ((dirtyFlags & 0x4b1L) != 0) {
            // The ImageOptions value is passed along with the url, so a change to item alone
            // (0x10) also reloads the image.
            ImageLoader.load(this.headerImage, imageUrl, item, false);
        }
        if ((dirtyFlags & 0x521L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The included binding's pending work runs on every pass, even when none of this row's own
        // bits were set.
        executeBindingsOn(this.optionsBinding);
    }
}
