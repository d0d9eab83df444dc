/*
 * Binds a payment record and image options onto a list row with a title, a subtitle, an icon and
 * an extra image. The setters and the observed user set bits in a shared dirtyFlags mask and
 * request a rebind. executeBindings later takes and clears that mask, then updates only the views
 * that depend on the bits that were set. The record's user is registered as observable slot 0, so
 * a change to it reaches onFieldChange and sets bit 0x1.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.User;

import app.billing.model.ImageOptions;
import app.billing.model.PaymentRecord;
import view.media.ImageLoader;

public class UserItemBinding extends ItemHeaderBinding {
    public final ImageView imageView;
    public long dirtyFlags;

    public UserItemBinding(final DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's five views into an array, and the private constructor
        // casts each entry by its position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private UserItemBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextViewL11n) bindings[4], (ImageView) bindings[2], (TextViewL11n) bindings[3]);
        dirtyFlags = -1L;
        this.title.setTag((Object) null);
        this.icon.setTag((Object) null);
        final ConstraintLayout constraint = (ConstraintLayout) bindings[0];
        constraint.setTag((Object) null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        // Tags the root with this binding so it can be looked up from the view, then invalidateAll
        // schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * Only slot 0, the user registered in executeBindings, is handled; any other slot returns
     * false and marks nothing.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int fieldId) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeUser((User) o, fieldId);
            }
        }
    }

    private boolean onChangeUser(final User user, final int fieldId) {
        // Only field id 0 marks the user dirty; changes reported under other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes id 9 to setItem and id 39 to setOwner, the same ids those setters pass to
     * notifyPropertyChanged. A value of the wrong type fails the cast, and unknown ids return
     * false.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (9 == variableId) {
            this.setItem((ImageOptions) variable);
        } else {
            if (39 != variableId) {
                return false;
            }
            this.setOwner((PaymentRecord) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the mask in one locked step means a setter running during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String avatarUrl = null;
        String username = null;
        float padding = 0;

        Drawable backgroundDrawable = null;
        int backgroundVisibility = 0;

        ImageOptions state = this.item;
        PaymentRecord paymentRecord  = this.listener;

        boolean isVIP = false;

        String amount = null;

        // Bits are 0x1 for a user change, 0x2 for item, 0x4 for owner and 0x8 for full
        // invalidation, so 0xF means any of them.
        if ((dirtyFlags & 0xFL) != 0L) {
            User user = null;
            if(paymentRecord != null) {
                user = paymentRecord.getUser();
            }
            // Re-registering on each pass moves observation to the current record's user, and
            // registers null when there is no record or user.
            this.updateRegistration(0, user);
            if(user != null) {
                avatarUrl = user.getAvatarUrlFull();
            }
            // 0xD leaves out the item bit, so setItem alone skips the VIP lookup: 0x2 & 0xD = 0.
            final long isVipIsChecked = dirtyFlags & 0xDL;
            if (isVipIsChecked != 0L) {
                if(user != null) {
                    isVIP = user.isVip();
                    username = user.getUsername();
                }
                if (isVipIsChecked != 0L) {
                    if (isVIP) {
                        dirtyFlags |= 160;
                        dirtyFlags |= 512;
                    }
                    else {
                        dirtyFlags |= 80;
                        dirtyFlags |= 256;
                    }
                }
                // VIP users get a padded border around their icon
                padding = isVIP ? this.icon.getResources().getDimension(2131165672) : 0.0F;
                backgroundDrawable = isVIP ? AppCompatResources.getDrawable(this.icon.getContext(), 2131230899) : null;
                // 0 and 8 are View.VISIBLE and View.GONE, so the extra image shows only for VIP
                // users.
                backgroundVisibility = (isVIP ? 0 : 8);
            }
            // The amount depends only on the record, so it is read on owner or full invalidation
            // (0xC), not on a user change alone.
            if ((dirtyFlags & 0xCL) != 0L) {
                if (paymentRecord != null) {
                    amount = paymentRecord.getAmount();
                }
            }
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.title, amount);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            this.icon.setBackground(backgroundDrawable);
            ViewBindingAdapter.setPadding(this.icon, padding);
            this.imageView.setVisibility(backgroundVisibility);
            TextViewBindingAdapter.setText(this.subtitle, username);
        }
        if ((dirtyFlags & 0xFL) != 0L) {
            // The icon is reloaded on any dirty bit because both the avatar URL and the image
            // options feed it; a null avatarUrl is passed when there is no user.
            ImageLoader.load(this.icon, avatarUrl, state, false);
        }
    }

    /**
     * Stores the options and sets bit 0x2, which on the next pass triggers only the icon load.
     */
    @Override
    public void setItem(final ImageOptions imageOptions) {
        this.item = imageOptions;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Sets bit 0x4, which refreshes the title, subtitle, VIP styling and icon on the next pass.
     */
    @Override
    public void setOwner(final PaymentRecord userModel) {
        this.listener = userModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone passes every mask checked in executeBindings, so
            // all views are rebound.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, until executeBindings clears the mask.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }
}
