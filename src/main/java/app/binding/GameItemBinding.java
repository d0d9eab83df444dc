/*
 * Binds one list row to a ListItem profile, two ImageOptions, a selected rating value and a
 * checked flag. Each setter stores its value, sets one dirty bit and requests a rebind;
 * executeBindings later reads the bits to decide which views to refresh. Within a pass, extra high
 * bits record which branch each condition took, so later steps only compute values whose views
 * need them. Click listeners on the icon, footer, thumbnail and flag icon route taps through
 * onItemClick to the listener, each with an action code.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.TextViewL11n;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import adapters.TextBindingAdapter;
import app.adapters.ConsoleListAdapter;
import app.billing.model.ImageOptions;
import app.billing.model.StickerItem;
import app.model3.ListItem;
import ui.click.ItemClickListener;
import view.media.ImageLoader;

public class GameItemBinding extends RatingBinding implements ItemClickListener.Callback {
    public final View.OnClickListener mCallback3;

    public final View.OnClickListener mCallback4;

    public final View.OnClickListener mCallback2;

    public final View.OnClickListener mCallback1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x40. Per
     * variable: 0x1 secondaryItem, 0x2 listener, 0x4 rating, 0x8 checked, 0x10 profile, 0x20 item,
     * matching the setters below.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedDeclaration")
    public GameItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 16 binding slots; sViewsWithIds adds the dividerRight view at slot 15, which is the last
        // argument passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private GameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7], (TextViewL11n) bindings[4], (TextViewL11n) bindings[8], (ImageView) bindings[12], (View) bindings[14], (View) bindings[2], (View) bindings[1], (View) bindings[3], (ImageView) bindings[11], (ImageView) bindings[13], (AppCompatRatingBar) bindings[9], (ImageView) bindings[5], (TextViewL11n) bindings[10], (View) bindings[15]);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnail.setTag(null);
        this.divider.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.leftDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[6];
        this.coverImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.flagIcon.setTag(null);
        this.ratingBar.setTag(null);
        this.menuIcon.setTag(null);
        this.footerText.setTag(null);
        // Tagging root with this binding under the dataBinding id lets the binding be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each number matches a case in onItemClick: the flag icon gets mCallback3 (4, action 2),
        // the thumbnail gets mCallback4 (3, action 1), and the icon and footer get 1 and 2 (both
        // action 3).
        this.mCallback3 = new ItemClickListener(this, 4);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback4 = new ItemClickListener(this, 3);
        // Runs last, so the first pass, with bit 0x40, binds every view and attaches the click
        // listeners.
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividerRight, 15);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Listener and profile are read when the tap happens, not at bind time; a null listener
        // drops the tap, while a null profile is passed on as is.
        ConsoleListAdapter.ConsoleClickListener listener = this.listener;
        ListItem profile = this.profile;
        if (listener == null) {
            return;
        }
        switch (sourceId) {
            case 1:
            case 2:
                listener.onConsoleClick(profile, 3);
                break;
            case 3:
                listener.onConsoleClick(profile, 1);
                break;
            case 4:
                listener.onConsoleClick(profile, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any unknown id returns false. checked must be a non-null Boolean because setChecked
        // takes a primitive; rating may be null and is unboxed to 0 later by safeUnbox.
        if (145 == variableId) {
            setSecondaryItem((ImageOptions) variable);
        } else if (103 == variableId) {
            setListener((ConsoleListAdapter.ConsoleClickListener) variable);
        } else if (106 == variableId) {
            setRating((Integer) variable);
        } else if (86 == variableId) {
            setChecked((Boolean) variable);
        } else if (27 == variableId) {
            setProfile((ListItem) variable);
        } else if (9 == variableId) {
            setItem((ImageOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter keeps one order: store the field, mark its bit under the lock, notify observers
     * of the property id, then request a rebind. Views change only in executeBindings.
     */
    @Override
    public void setItem(@Nullable ImageOptions Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setProfile(@Nullable ListItem Profile) {
        this.profile = Profile;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    /**
     * Bit 0x2 appears in no mask in executeBindings, because onItemClick reads the listener
     * directly; setting it refreshes no view.
     */
    @Override
    public void setListener(@Nullable ConsoleListAdapter.ConsoleClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public void setRating(@Nullable Integer Rating) {
        this.ratingValue = Rating;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    @Override
    public void setSecondaryItem(@Nullable ImageOptions SecondaryItem) {
        this.secondaryItem = SecondaryItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so setters that run during this pass set bits for the
        // next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ImageOptions secondaryItem = this.secondaryItem;
        Integer ratingValue = this.ratingValue;
        boolean checked = this.checked;
        ListItem profile = this.profile;
        ImageOptions item = this.item;
        // Bits 0x1-0x20 mark changed variables and 0x40 a full rebind; higher bits record which branch each condition took
        boolean notChecked = false;
        // 0x5c covers rating, checked, profile and the full rebind. Unchecked marks 0x1000 (lock
        // lookup), 0x400000 (price mismatch) and 0x40000000000 (price match) for the blocks below.
        if ((dirtyFlags & 0x5cL) != 0L) {
            notChecked = !checked;
            if (notChecked) {
                dirtyFlags |= 0x1000L | 0x400000L | 0x40000000000L;
            } else {
                dirtyFlags |= 0x800L | 0x200000L | 0x20000000000L;
            }
            // With checked or profile dirty, unchecked also requests the premium lookups (0x4000,
            // 0x100000000) and the active lookup (0x40000).
            if ((dirtyFlags & 0x58L) != 0L) {
                if (notChecked) {
                    dirtyFlags |= 0x4000L | 0x40000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000L | 0x80000000L;
                }
            }
        }
        SpannableString profileLabel = null;
        boolean profileIsActive = false;
        Drawable iconBackground = null;
        float iconPadding = 0.0F;
        float titleTextSize = 0.0F;
        boolean profileIsFavorite = false;
        int coverImageVisibility = 0;
        String profileTitle = null;
        int menuIconVisibility = 0;
        float iconHeight = 0.0F;
        boolean ratingNonNegative = false;
        float profileRating = 0.0F;
        String profileUrl = null;
        String profileSubtitle = null;
        float footerTextSize = 0.0F;
        int titleTextVisibility = 0;
        int rootBackgroundColor = 0;
        float subtitleTextSize = 0.0F;
        float coverImageHeight = 0.0F;
        // 0x71 means profile, item, secondaryItem or a full rebind; the 0x50 block inside narrows
        // this to profile or a full rebind.
        if ((dirtyFlags & 0x71L) != 0L) {
            if ((dirtyFlags & 0x50L) != 0L) {
                boolean profileIsExpanded = false;
                int profileCount = 0;
                // With a null profile every value keeps its default: not expanded, count 0, rating
                // 0, not active. Rating 0 still counts as non-negative and in range, so the rating
                // bar stays visible.
                if (profile != null) {
                    profileIsExpanded = profile.isExpanded();
                    profileSubtitle = profile.getSubtitle();
                    profileRating = profile.getRating();
                    profileUrl = profile.getUrl();
                    profileLabel = profile.buildLabel(getRoot().getContext());
                    profileCount = profile.getCount();
                    profileIsActive = profile.isActive();
                }
                if (profileIsExpanded) {
                    dirtyFlags |= 0x400L | 0x1000000000L | 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800000000L | 0x800000000000L;
                }
                if (profileIsActive) {
                    dirtyFlags |= 0x400000000L | 0x400000000000L | 0x4000000000000L | 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x200000000L | 0x200000000000L | 0x2000000000000L | 0x20000000000000L;
                }
                // Expanded rows get a background drawable, padding and a visible cover; other rows
                // get no background, zero padding and a GONE cover.
                iconBackground = profileIsExpanded ? AppCompatResources.getDrawable(icon.getContext(), 2131230899) : null;
                iconPadding = profileIsExpanded ? icon.getResources().getDimension(2131165672) : 0.0F;
                coverImageVisibility = profileIsExpanded ? View.VISIBLE : View.GONE;
                ratingNonNegative = profileRating >= 0.0F;
                boolean countNonNegative = profileCount >= 0;
                boolean profileNotActive = !profileIsActive;
                // Active rows switch to another set of dimensions for text sizes and icon height.
                // getDimension returns pixels, which is why the sizes are later applied with
                // COMPLEX_UNIT_PX.
                subtitleTextSize = subtitleText.getResources().getDimension(profileIsActive ? 2131165670 : 2131165639);
                iconHeight = icon.getResources().getDimension(profileIsActive ? 2131165280 : 2131165279);
                titleTextSize = titleText.getResources().getDimension(profileIsActive ? 2131165637 : 2131165416);
                footerTextSize = footerText.getResources().getDimension(profileIsActive ? 2131165639 : 2131165636);
                dirtyFlags |= ratingNonNegative ? 0x10000000000000L : 0x8000000000000L;
                dirtyFlags |= countNonNegative ? 0x10000L : 0x8000L;
                dirtyFlags |= profileNotActive ? 0x100L : 0x80L;
                // The background colour depends only on whether count is non-negative; a count of
                // 0 picks the first resource.
                rootBackgroundColor = getColorFromResource(rootLayout, countNonNegative ? 2131099787 : 2131099736);
                coverImageHeight = coverImage.getResources().getDimension(profileNotActive ? 2131165678 : 2131165680);
            }
            // The title feeds the icon image load, which also depends on item (0x20).
            if ((dirtyFlags & 0x70L) != 0L && profile != null) {
                profileTitle = profile.getTitle();
            }
            // Favourite state decides the menu icon URL, so it is also read when only
            // secondaryItem changes (0x51). A favourite sets the branch bit that later loads the
            // details thumbnail.
            if ((dirtyFlags & 0x51L) != 0L) {
                if (profile != null) {
                    profileIsFavorite = profile.isFavorite();
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    dirtyFlags |= profileIsFavorite ? 0x1000000L : 0x800000L;
                }
                if (profileIsFavorite) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    boolean profileNotFavorite = !profileIsFavorite;
                    // Favourite rows show the menu icon and hide the title text; other rows do the
                    // reverse.
                    menuIconVisibility = profileIsFavorite ? View.VISIBLE : View.GONE;
                    dirtyFlags |= profileNotFavorite ? 0x10000000L : 0x8000000L;
                    titleTextVisibility = profileNotFavorite ? View.VISIBLE : View.GONE;
                }
            }
        }
        // safeUnbox turns a null rating into 0, so a row with no selected value compares its price
        // against 0.
        int selectedValue = 0;
        if ((dirtyFlags & 0x40000400000L) != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(ratingValue);
        }
        int profilePrice = 0;
        boolean priceMatches = false;
        boolean priceDiffers = false;
        String detailsThumbnailUrl = null;
        boolean profileIsPremium = false;
        boolean notPremium = false;
        boolean profileIsLocked = false;
        // The wide mask is the union of the branch bits set above; each inner block runs only when
        // its own branch was taken.
        if ((dirtyFlags & 0x1000040100445000L) != 0L) {
            if ((dirtyFlags & 0x40000400000L) != 0L) {
                if (profile != null) {
                    profilePrice = profile.getPrice();
                }
                // Example: price 3 with selected value 3 gives priceMatches true and priceDiffers
                // false when unchecked. When checked, neither bit is set and both stay false.
                priceMatches = (dirtyFlags & 0x40000000000L) != 0L && profilePrice == selectedValue;
                priceDiffers = (dirtyFlags & 0x400000L) != 0L && profilePrice != selectedValue;
            }
            if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                StickerItem profileDetails = profile != null ? profile.getDetails() : null;
                if (profileDetails != null) {
                    detailsThumbnailUrl = profileDetails.getThumbnailUrl();
                }
            }
            if ((dirtyFlags & 0x100004000L) != 0L) {
                if (profile != null) {
                    profileIsPremium = profile.isPremium();
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    notPremium = !profileIsPremium;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0L && profile != null) {
                profileIsLocked = profile.isLocked();
            }
            // Re-reads the active state for passes where profile did not change, for example when
            // only checked changed. The 0x50 block above is skipped then, so profileIsActive would
            // otherwise stay false.
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (profile != null) {
                    profileIsActive = profile.isActive();
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    if (profileIsActive) {
                        dirtyFlags |= 0x400000000L | 0x400000000000L | 0x4000000000000L | 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000L | 0x200000000000L | 0x2000000000000L | 0x20000000000000L;
                    }
                }
            }
        }
        // Needs the non-negative branch bit from above and a rating of at most 5; for example 4.5
        // passes, while 6 and -1 fail.
        boolean ratingInRange = (dirtyFlags & 0x10000000000000L) != 0L && profileRating <= 5.0F;
        int thumbnailVisibility = 0;
        int badgeIconVisibility = 0;
        // When checked, lock and match are forced false, so thumbnail, badge and flag all hide.
        // When unchecked, thumbnail shows on a price match, and badge (the row's menu) on a
        // mismatch (another user's row) or on a row the user may delete (ConsoleListAdapter).
        if ((dirtyFlags & 0x5cL) != 0L) {
            if (!notChecked) {
                profileIsLocked = false;
            }
            boolean showBadge = notChecked && (priceDiffers || profile != null && profile.isOwned());
            if (!notChecked) {
                priceMatches = false;
            }
            dirtyFlags |= profileIsLocked ? 0x10000000000L : 0x8000000000L;
            dirtyFlags |= showBadge ? 0x100000000000L : 0x80000000000L;
            dirtyFlags |= priceMatches ? 0x400000000000000L : 0x200000000000000L;
            thumbnailVisibility = priceMatches ? View.VISIBLE : View.GONE;
            badgeIconVisibility = showBadge ? View.VISIBLE : View.GONE;
        } else {
            profileIsLocked = false;
        }
        int dividerVisibility = 0;
        int topDividerVisibility = 0;
        int bottomDividerVisibility = 0;
        int leftDividerVisibility = 0;
        // When checked, premium, active and notPremium are forced false. The main, top and left
        // dividers then turn INVISIBLE and the bottom divider GONE.
        if ((dirtyFlags & 0x58L) != 0L) {
            if (!notChecked) {
                profileIsPremium = false;
            }
            if (!notChecked) {
                profileIsActive = false;
            }
            if (!notChecked) {
                notPremium = false;
            }
            dirtyFlags |= profileIsPremium ? 0x4000000L : 0x2000000L;
            if (profileIsActive) {
                dirtyFlags |= 0x4000000000L | 0x100000000000000L;
            } else {
                dirtyFlags |= 0x2000000000L | 0x80000000000000L;
            }
            dirtyFlags |= notPremium ? 0x100000L : 0x80000L;
            topDividerVisibility = profileIsPremium ? View.VISIBLE : View.INVISIBLE;
            bottomDividerVisibility = profileIsActive ? View.VISIBLE : View.GONE;
            leftDividerVisibility = profileIsActive ? View.VISIBLE : View.INVISIBLE;
            dividerVisibility = notPremium ? View.VISIBLE : View.INVISIBLE;
        }
        int ratingBarVisibility = 0;
        if ((dirtyFlags & 0x50L) != 0L) {
            if (!ratingNonNegative) {
                ratingInRange = false;
            }
            dirtyFlags |= ratingInRange ? 0x4000000000000000L : 0x2000000000000000L;
            ratingBarVisibility = ratingInRange ? View.VISIBLE : View.GONE;
        }
        // Null when neither profile, secondaryItem nor a full rebind is dirty. Favourites use the
        // details thumbnail URL, which stays null when the profile has no details.
        String menuIconUrl = (dirtyFlags & 0x51L) != 0L ? (!profileIsFavorite ? "" : detailsThumbnailUrl) : null;
        // Only locked rows, marked by the branch bit set above, recompute the price mismatch,
        // reading the price fresh from the profile.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            int selected = ViewDataBinding.safeUnbox(ratingValue);
            priceDiffers = (profile != null ? profile.getPrice() : profilePrice) != selected;
        }
        int flagIconVisibility = 0;
        if ((dirtyFlags & 0x5cL) != 0L) {
            // The flag icon shows only for a locked, unchecked row whose price differs from the
            // selected value, for example price 2 against rating 5.
            if (!profileIsLocked) {
                priceDiffers = false;
            }
            dirtyFlags |= priceDiffers ? 0x40000000L : 0x20000000L;
            flagIconVisibility = priceDiffers ? View.VISIBLE : View.GONE;
        }
        // Profile-driven properties are written only when profile changed or on a full rebind.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.icon.setBackground(iconBackground);
            ViewBindingAdapter.setPadding(this.icon, iconPadding);
            View iconView = this.icon;
            ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
            // The cast truncates the pixel dimension, so 47.6 becomes a height of 47.
            int iconLayoutHeight = iconParams.height = (int) iconHeight;
            iconView.setLayoutParams(iconParams);
            View iconView1 = this.icon;
            ViewGroup.LayoutParams iconParams1 = iconView1.getLayoutParams();
            iconParams1.height = iconLayoutHeight;
            iconView1.setLayoutParams(iconParams1);
            TextBindingAdapter.setText(this.titleText, profileLabel);
            titleText.setVisibility(titleTextVisibility);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            TextBindingAdapter.setText(this.subtitleText, profileUrl);
            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
            this.rootLayout.setBackground(new ColorDrawable(rootBackgroundColor));
            View coverView = coverImage;
            ViewGroup.LayoutParams coverParams = coverView.getLayoutParams();
            int coverImageLayoutHeight = coverParams.height = (int) coverImageHeight;
            coverView.setLayoutParams(coverParams);
            View coverView1 = coverImage;
            ViewGroup.LayoutParams coverParams1 = coverView1.getLayoutParams();
            coverParams1.height = coverImageLayoutHeight;
            coverView1.setLayoutParams(coverParams1);
            coverImage.setVisibility(coverImageVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, profileRating);
            ratingBar.setVisibility(ratingBarVisibility);
            menuIcon.setVisibility(menuIconVisibility);
            TextBindingAdapter.setText(this.footerText, profileSubtitle);
            footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize);
        }
        // Listeners are attached only on the full rebind from invalidateAll, since the callbacks
        // are final and never change.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.icon.setOnClickListener(mCallback1);
            thumbnail.setOnClickListener(mCallback4);
            flagIcon.setOnClickListener(mCallback3);
            footerText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            ImageLoader.load(this.icon, profileTitle, item, false);
        }
        // Thumbnail, badge and flag icon share the 0x5c mask, as each depends on checked, rating
        // and profile.
        if ((dirtyFlags & 0x5cL) != 0L) {
            this.thumbnail.setVisibility(thumbnailVisibility);
            this.badgeIcon.setVisibility(badgeIconVisibility);
            this.flagIcon.setVisibility(flagIconVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            divider.setVisibility(dividerVisibility);
            topDivider.setVisibility(topDividerVisibility);
            bottomDivider.setVisibility(bottomDividerVisibility);
            leftDivider.setVisibility(leftDividerVisibility);
        }
        // The menu icon reloads when profile or secondaryItem changes.
        if ((dirtyFlags & 0x51L) != 0L) {
            ImageLoader.load(menuIcon, menuIconUrl, secondaryItem, false);
        }
    }

    /**
     * Delegates to hasPendingBindings, which already takes the lock.
     */
    public boolean hasPendingBindingsLocked() {
        return hasPendingBindings();
    }
}
