/*
 * Binds a Trick, an ImageOptions and a boolean flag onto a card layout using Android data
 * binding's dirty-bit scheme. Each setter stores its value, ORs its own bit into dirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the lock, then
 * pushes only the view updates whose inputs changed. Bit 1 is the trick, 2 the status, 4 the flag
 * and 8 a full invalidation, so a mask such as 0x9 means the trick changed or everything is stale.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;
import com.google.android.material.card.MaterialCardView;
import text.TextEllipsizer;
import view.media.ImageLoader;

import java.text.NumberFormat;

public class TrickItemBinding extends TrickBinding  {

    /**
     * Maps layout view ids to slots in the bindings array; it is filled in the static block at the
     * end of the class.
     */
    public static final SparseIntArray VIEW_IDS;

    @NonNull
    public final MaterialCardView mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll immediately narrows
     * it to 8.
     */
    public long dirtyFlags = -1L;

    public TrickItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the data binding library to gather ten views from the layout into an array, placing
        // the views listed in VIEW_IDS at slots 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, TrickItemBinding.VIEW_IDS));
    }

    private TrickItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may register, which is only local
        // field 0, the trick; each array slot is cast to the type the superclass constructor
        // expects at that position.
        super(bindingComponent, root, 1, (TextViewL11n) bindings[3], (TextViewL11n) bindings[5], (ImageView) bindings[9], (ImageView) bindings[1], (TextViewL11n) bindings[4], (ImageView) bindings[8], (TextViewL11n) bindings[2], (View) bindings[7], (ImageView) bindings[6]);
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the tags that marked these views for binding in the layout.
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.checkIcon.setTag(null);
        this.gameNameView.setTag(null);
        this.pointView.setTag(null);
        this.dateView.setTag(null);
        this.iconView.setTag(null);
        // Records this object as the root's binding so later lookups on the root view find it.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: bit 8 alone matches every mask used in executeBindings
            // (0x9, 0xB, 0xD), so all views are rebound.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Trick registered in setTrick; no other field is observed, so any
        // other id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTrick((Trick) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeTrick(Trick trick, int fieldId) {
        // Only field id 0 marks the trick dirty; any other property id returns false and schedules
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // 165, 68 and 41 are the same ids the setters pass to notifyPropertyChanged; any other id
        // is reported as not handled.
        boolean handled = true;
        if (165 == variableId) {
            this.setTrick((Trick) object);
        } else if (68 == variableId) {
            this.setStatus((ImageOptions) object);
        } else {
            if (41 != variableId) {
                handled = false;
                return handled;
            }
            this.setFlag((Boolean) object);
        }
        return true;
    }

    @Override
    public void setFlag(boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public void setStatus(@Nullable ImageOptions imageOptions) {
        this.mStatus = imageOptions;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public void setTrick(@Nullable Trick trick) {
        // Moves the observation in local field 0 to the new trick before storing it, so change
        // events from that trick reach onChangeTrick.
        this.updateRegistration(0, trick);
        this.mTrick = trick;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(165);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so setter calls made during binding set fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Trick trick = this.mTrick;
        final ImageOptions status = this.mStatus;
        final boolean flag = this.mFlag;
        String thumbnailUrl = null;
        String likeCountText = null;
        String nameText = null;
        String commentCountText = null;
        int badgeVisibility = 0;
        int cardColor = 0;
        if ((0xF & dirtyFlags) != 0x0L) {
            // Mask 0xB includes bit 2, so the thumbnail URL is reread even when only the status
            // changed; with a null trick the URL stays null.
            if ((dirtyFlags & 0xBL) != 0x0L && trick != null) {
                thumbnailUrl = trick.getThumbnailUrl();
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                int likeCount = 0;
                int pointUnit = 0;
                boolean hasBadgeValue101 = false;
                int commentCount = 0;
                String trickName;
                // A null trick keeps counts and points at 0 and the name null, so the card shows 0
                // counts, a hidden check icon and the non-negative color.
                if (trick != null) {
                    likeCount = trick.getLikeCount();
                    pointUnit = trick.getPointUnit();
                    trickName = trick.getTrickName();
                    hasBadgeValue101 = trick.hasBadgeValue101();
                    commentCount = trick.getCommentCount();
                } else {
                    trickName = null;
                }
                if ((dirtyFlags & 0x9L) != 0x0L) {
                    if (hasBadgeValue101) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // NumberFormat uses the default locale, so a like count of 1234 shows as 1,234 in
                // an English locale.
                likeCountText = NumberFormat.getInstance().format(likeCount);
                // Zero counts as non-negative: pointUnit 0 picks the first color resource, while
                // -5 picks the second.
                final boolean nonNegativePoints = pointUnit >= 0;
                nameText = TextEllipsizer.ellipsize(trickName, 40, true);
                // 0 is View.VISIBLE and 8 is View.GONE, so the check icon shows only when
                // hasBadgeValue101 is true.
                if (hasBadgeValue101) {
                    badgeVisibility = 0;
                } else {
                    badgeVisibility = 8;
                }
                commentCountText = NumberFormat.getInstance().format(commentCount);
                if ((dirtyFlags & 0x9L) != 0x0L) {
                    if (nonNegativePoints) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Card color resources for non-negative and negative point values
                if (nonNegativePoints) {
                    cardColor = ViewDataBinding.getColorFromResource(this.mboundView0, 2131099787);
                }
                else {
                    cardColor = ViewDataBinding.getColorFromResource(this.mboundView0, 2131099736);
                }
            }
        }
        String usernameText = null;
        // The username text depends on both trick and flag (mask 0xD), so changing only the flag
        // rewrites the date view and nothing else.
        if ((dirtyFlags & 0xDL) != 0x0L && trick != null) {
            usernameText = trick.getUsernameText(flag);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextBindingAdapter.setText(this.dateView, usernameText);
        }
        // These five updates share mask 0x9: they run on a trick change or a full invalidation,
        // never on a status-only or flag-only change.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            TextBindingAdapter.setText(this.gameNameView, commentCountText);
            TextBindingAdapter.setText(this.pointView, likeCountText);
            this.mboundView0.setCardBackgroundColor(cardColor);
            TextBindingAdapter.setText(this.nameView, nameText);
            this.checkIcon.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            // Reloads the icon when the trick or the image status changes, passing the status
            // along with the URL.
            ImageLoader.load(this.iconView, thumbnailUrl, status, false);
        }
    }

    static {
        (VIEW_IDS = new SparseIntArray()).put(2131362844, 7);
        // Each entry maps a view id to its slot in the bindings array; slots 7 to 9 become the
        // last three views handed to the superclass constructor.
        TrickItemBinding.VIEW_IDS.put(2131362311, 8);
        TrickItemBinding.VIEW_IDS.put(2131362049, 9);
    }
}
