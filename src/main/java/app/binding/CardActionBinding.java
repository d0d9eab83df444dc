/*
 * Binds one action card: a loading image, an icon, a title and a root click target. The data comes
 * from an AnimatedItem view model whose payload is a menu entry, and clicks go to a
 * CardActionHandler. Setting a variable, or a change in either observed value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views whose mask meets them. The loading animation runs only when three things
 * hold: the view model's animator value is enabled, the entry's animation state exists, and that
 * state is enabled.
 */
package app.binding;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.CardActionHandler;
import app.billing.model.AnimatedItem;
import app.billing.model.AnimationItem;
import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.ThemeUtils;
import ui.click.ItemClickListener;
import view.media.VisibilityAnimator;

/**
 * Input bits in dirtyFlags: 1 and 16 come from the animator value (field id 0 or 180), 2 and 32
 * from the animation state, 4 from setting the view model, 8 from setting the listener and 64 from
 * invalidateAll. Bits from 0x80 up are added only inside executeBindings and last one pass.
 */
public class CardActionBinding extends ImageTextBinding3 implements ItemClickListener.Callback {

    // fields and flags
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    // setup databinding
    public CardActionBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * mapBindings fills four slots: 0 the root layout, 1 the icon, 2 the title and 3 the loading
     * image. The 2 passed to super reserves the two observed slots handled by onFieldChange.
     */
    private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (TextViewL11n) bindings[2]);
        // Clearing the tags removes the layout's binding markers; the root tag then lets the
        // library find this binding from its view.
        imageView.setTag(null);
        secondImageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Clicks on the root reach onItemClick with id 1, which that method does not read.
        clickListener = new ItemClickListener(this, 1);
        // Starting from bit 64 makes the first pass set every view, including the click listener
        // that only that bit installs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }
    /**
     * Slot 0 is the animator value and slot 1 the entry's animation state. Each handler returns
     * true only for field ids 0 and 180; a false return schedules no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemTitle((ObservableValue) object, fieldId);
            case 1:
                return onChangeItemViewModelS((ObservableValue) object,
                        fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableValue itemTitle,
                                      int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelS(ObservableValue itemViewModelS,
                                           int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int viewId, View view) {
        // Both fields are read once into locals, so the null checks and the call use the same
        // references.
        AnimatedItem item = viewModel;
        CardActionHandler handler = listener;
        if (handler != null && item != null) {
            // Throws ClassCastException if the payload is not a menu entry. A null payload makes
            // the click do nothing.
            app.animation.AnimatedItem action = (app.animation.AnimatedItem) item.item;
            if (action != null) {
                handler.onItemSelected(action.index);
            }
        }
    }
    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variableValue) {
        // The view model dirties bit 4, which is in every data mask, so all views refresh. The
        // listener dirties only bit 8, which no mask below includes, because the listener is read
        // only when a click arrives.
        if (88 == variableId) {
            viewModel = (AnimatedItem) variableValue;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(88);
            requestRebind();
        } else if (103 == variableId) {
            listener = (CardActionHandler) variableValue;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(103);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    // data and refresh binding
    @Override
    public void executeBindings() {
        // binding data
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AnimatedItem viewModel = this.viewModel;
        // 0x77 is every input bit except the listener's 8. 0x55 (animator value, view model, full)
        // drives the root's visibility animation. 0x46 (animation state, view model, full) drives
        // the loading image visibility. 0x44 (view model, full) drives icon, title and color, and
        // 0x40 alone drives the click listener.
        long itemFlags = flags & 0x77L;
        AnimationSet itemTitleData;
        int titleId;
        int titleColor;
        boolean itemActive;
        int loadingVisibility;
        boolean showLoading;
        int viewModelIconSrc;
        ObservableValue viewModelS;
        AnimationItem viewModelAnimation;
        if (itemFlags != 0L) {
            ObservableValue itemTitle;
            app.animation.AnimatedItem action;
            if (viewModel != null) {
                itemTitle = viewModel.animator;
                action = (app.animation.AnimatedItem) viewModel.item;
            } else {
                action = null;
                itemTitle = null;
            }
            // Re-registering slot 0 on every pass moves the observer to the current animator
            // value, or drops it when there is no view model.
            updateRegistration(0, itemTitle);
            itemTitleData = (flags & 0x55L) != 0L && itemTitle != null ? (AnimationSet) itemTitle.viewModel : null;
            if (itemTitle != null) {
                itemActive = itemTitle.enabled;
            } else {
                itemActive = false;
            }
            if (itemFlags != 0L) {
                if (itemActive) {
                    flags |= 0x1000L;
                }
                else {
                    flags |= 0x800L;
                }
            }
            if (action != null) {
                viewModelS = action.animationState;
            } else {
                viewModelS = null;
            }
            updateRegistration(1, viewModelS);
            if (viewModelS != null) {
                viewModelAnimation = (AnimationItem) viewModelS.viewModel;
            } else {
                viewModelAnimation = null;
            }
            long loadingFlags = flags & 0x46L;
            if (loadingFlags != 0L) {
                showLoading = viewModelS != null;
                if (loadingFlags != 0L) {
                    if (showLoading) {
                        flags |= 0x100L;
                    }
                    else {
                        flags |= 0x80L;
                    }
                }
                // GONE when no animation state exists, so the loading image takes no space.
                loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
            } else {
                showLoading = false;
                loadingVisibility = 0;
            }
            long actionFlags = flags & 0x44L;
            if (actionFlags != 0L) {
                boolean itemSelected;
                if (action != null) {
                    itemSelected = action.selected;
                    viewModelIconSrc = action.spacing;
                    titleId = action.columns;
                } else {
                    titleId = 0;
                    itemSelected = false;
                    viewModelIconSrc = 0;
                }
                if (actionFlags != 0L) {
                    flags |= itemSelected ? 0x400L : 0x200L;
                }
                // A selected entry gets its color from ThemeUtils with the root's context; an
                // unselected one gets a fixed color resource.
                titleColor = itemSelected ? ThemeUtils.getDefaultAttrValue(getRoot().getContext())
                        : ViewDataBinding.getColorFromResource(titleView, 2131099950);
            } else {
                titleId = 0;
                titleColor = 0;
                viewModelIconSrc = 0;
            }
        } else {
            titleId = 0;
            titleColor = 0;
            viewModelS = null;
            viewModelAnimation = null;
            viewModelIconSrc = 0;
            showLoading = false;
            itemTitleData = null;
            itemActive = false;
            loadingVisibility = 0;
        }

        // binding refresh data
        if ((flags & 0x1000L) != 0L) {
            // Recomputed here because the earlier value stays false when bits 2, 4 and 64 are all
            // clear, for example when only the animator value changed. With the check below,
            // showLoading ends up as "animator enabled and animation state present".
            showLoading = viewModelS != null;
            if ((flags & 0x46L) != 0L) {
                flags |= showLoading ? 0x100L : 0x80L;
            }
        }
        long stateFlags = flags & 0x77L;
        if (stateFlags != 0L) {
            if (!itemActive) {
                showLoading = false;
            }
            if (stateFlags != 0L) {
                if (showLoading) {
                    flags |= 0x4000L;
                }
                else {
                    flags |= 0x2000L;
                }
            }
        } else {
            showLoading = false;
        }
        boolean animate;
        // Example: animator enabled, animation state present and that state enabled give animate
        // true. With the animator disabled, showLoading is false and animate is forced false.
        if ((flags & 0x4000L) != 0L && viewModelS != null) {
            animate = viewModelS.enabled;
        } else {
            animate = false;
        }
        long animateFlags = flags & 0x77L;
        if (animateFlags == 0L || !showLoading) {
            animate = false;
        }
        if ((flags & 0x46L) != 0L) {
            // This runs before the animation step below, which overrides it with VISIBLE or
            // INVISIBLE whenever an animation object exists.
            imageView.setVisibility(loadingVisibility);
        }
        if (animateFlags != 0L) {
            View loadingView = this.imageView;
            if (viewModelAnimation != null) {
                Boolean tag = (Boolean) loadingView.getTag(2131820609);
                // The view is changed only when the Boolean stored under that tag id is missing or
                // differs from animate.
                if (tag == null || tag.booleanValue() != animate) {
                    if (!animate) {
                        loadingView.clearAnimation();
                        // INVISIBLE rather than GONE keeps the image's space in the layout.
                        loadingView.setVisibility(View.INVISIBLE);
                    } else {
                        // repeat the loading animation until it is switched off
                        Animation animation = viewModelAnimation.animation;
                        animation.setRepeatCount(-1);
                        loadingView.startAnimation(animation);
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if ((flags & 0x44L) != 0L) {
            // The icon and title are resource ids taken from the entry's spacing and columns
            // fields; with no view model both are 0.
            secondImageView.setImageResource(viewModelIconSrc);
            titleView.setText(titleId);
            titleView.setTextColor(titleColor);
        }
        if ((flags & 0x40L) != 0L) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((flags & 0x55L) != 0L) {
            VisibilityAnimator.animateVisibility(rootLayout, itemActive, itemTitleData);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
