/*
 * Binds a user profile (secondaryModel) and image options (primaryModel) to a row with an avatar
 * image, a badge icon, a title and a subtitle. Each setter sets one dirty bit and requests a
 * rebind: bit 1 for the profile, bit 2 for the options, and invalidateAll sets bit 4.
 * executeBindings snapshots and clears the flags, then applies two groups of updates. Mask 5
 * (profile or full refresh) drives the texts, badge visibility and the VIP background and padding.
 * Mask 7 (any change) reloads the avatar through ImageLoader.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import app.billing.model.UserProfile;
import adapters.TextBindingAdapter;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;

public class FavoriteItemBinding extends PairBinding {
    public long dirtyFlags;
    /**
     * Badge view taken from slot 1 and kept here, because the super call below receives only the
     * image and the two text views.
     */
    @NonNull
    public final ImageView icon;

    public FavoriteItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view-id map is passed, so every slot is found through binding tags; slot 0 is the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextViewL11n) bindings[4],
                (TextViewL11n) bindings[3]
        );
        dirtyFlags = -1;
        this.image.setTag(null);
        this.title.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh and falls inside both masks used by executeBindings (4 & 5
            // and 4 & 7 are both non-zero), so texts, styling and image are all rebound.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Id 95 sets the profile and id 9 sets the image options; any other id returns false.
        if (95 == variableId) {
            setSecondaryModel((UserProfile) variable);
        } else if (9 == variableId) {
            setPrimaryModel((ImageOptions) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setPrimaryModel(@Nullable ImageOptions primaryModel) {
        this.primaryModel = primaryModel;
        synchronized (this) {
            // Bit 2 lies outside mask 5, so new options only reload the image; the title,
            // subtitle, badge and VIP styling keep their current values.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setSecondaryModel(@Nullable UserProfile secondaryModel) {
        this.secondaryModel = secondaryModel;
        synchronized (this) {
            // Bit 1 lies inside both masks, so a new profile refreshes texts and styling and also
            // reloads the image.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable UserProfile secondaryModel = this.secondaryModel;
        @Nullable ImageOptions primaryModel = this.primaryModel;
        int secondaryModelVipViewVISIBLEViewGONE = 0;
        String secondaryModelDateText = null;
        float imageAndroidDimensIconcopyRadius = 0;
        Drawable imageAndroidDrawableDialogcustombackground = null;
        boolean secondaryModelVip = false;
        String secondaryModelUserName = null;
        Object secondaryModelAvatarUrl = null;

        if ((dirtyFlags & 7) != 0) {


            if ((dirtyFlags & 5) != 0) {
                // A null profile leaves vip false, so it takes the non-VIP branch: badge GONE,
                // padding 0 and no background.
                if (secondaryModel != null) {
                    // read secondaryModel.vip
                    secondaryModelVip = secondaryModel.isVip();
                    // read secondaryModel.userName
                    secondaryModelUserName = secondaryModel.getUserName();
                    // read secondaryModel.dateText
                    secondaryModelDateText = secondaryModel.getDateText();
                }
            if((dirtyFlags & 5) != 0) {
                if (secondaryModelVip) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }
                    // VIP rows get a dimension resource as image padding and non-VIP rows get 0.
                    // Example: a profile whose isVip() is true gets that padding, the drawable as
                    // background and a VISIBLE badge.
                    if (secondaryModelVip) {
                        imageAndroidDimensIconcopyRadius = this.image.getResources().getDimension(2131165672);
                    } else {
                        imageAndroidDimensIconcopyRadius = 0;
                    }
                    if (secondaryModelVip) {
                        imageAndroidDrawableDialogcustombackground = AppCompatResources.getDrawable(image.getContext(), 2131230899);
                    } else {
                        imageAndroidDrawableDialogcustombackground = null;
                    }
                    if (secondaryModelVip) {
                        secondaryModelVipViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        secondaryModelVipViewVISIBLEViewGONE = View.GONE;
                    }
            }
                // The avatar URL is read whenever any bit is set, so an options-only change (bit
                // 2) still loads the current profile's avatar.
                if (secondaryModel != null) {
                    // read secondaryModel.avatarUrl
                    secondaryModelAvatarUrl = secondaryModel.getAvatarUrl();
                }
        }
        // Runs for bit 1 or bit 4; with a null profile the texts receive null, the badge is GONE,
        // padding is 0 and the background is cleared.
        if ((dirtyFlags & 5) != 0) {
            this.image.setBackground(imageAndroidDrawableDialogcustombackground);
            ViewBindingAdapter.setPadding(this.image, imageAndroidDimensIconcopyRadius);
            TextBindingAdapter.setText(this.title, secondaryModelUserName);
            this.icon.setVisibility(secondaryModelVipViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.subtitle, secondaryModelDateText);
        }
        if ((dirtyFlags & 7) != 0) {
            // Passes the avatar URL, the current options and false; the options are null until
            // setPrimaryModel has been called with a value.
            ImageLoader.load(this.image, secondaryModelAvatarUrl, primaryModel, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
