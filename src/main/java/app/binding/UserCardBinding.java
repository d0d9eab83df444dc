/*
 * Binds a user profile card: an observable User supplies the texts, the VIP state, the profile
 * colour and two image URLs, and two ImageOptions values shape how the avatar and the right icon
 * load. Setters OR bits into dirtyFlags and call requestRebind, and only the User is registered
 * for field changes. executeBindings takes and clears the flags under the lock, derives values
 * from the changed inputs, and writes views grouped by mask. A change to one ImageOptions
 * therefore reloads a single image without touching the texts.
 */
package app.binding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.User;

import view.media.ImageLoader;
import app.billing.model.ImageOptions;

public class UserCardBinding extends UserDetailBinding {

    /**
     * Slots 9 to 14 come from these ids; slots 0 to 8 are views located during mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bits: 1 user replaced or changed, 2 user ImageOptions, 4 game ImageOptions, 8 full rebind.
     * The masks combine them: 9 for texts and VIP styling, 11 for the right icon, 13 for the
     * avatar image, 15 for any work.
     */
    public long dirtyFlags = -1;
    /**
     * Both icons are held here rather than in the base class; iconLeft is shown only for VIP
     * users, and iconRight only when a modal URL exists.
     */
    public final ImageView iconLeft;
    public final ImageView iconRight;

    static {
        VIEW_IDS.put(2131362261, 9);
        VIEW_IDS.put(2131362761, 10);
        VIEW_IDS.put(2131362751, 11);
        VIEW_IDS.put(2131362758, 12);
        VIEW_IDS.put(2131362543, 13);
        VIEW_IDS.put(2131362392, 14);
    }

    public UserCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_IDS));
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[4], (View) bindings[1], (ImageView) bindings[9],
                (ImageView) bindings[14], (TextViewL11n) bindings[6], (RecyclerView) bindings[13],
                (TextViewL11n) bindings[8], (TextViewL11n) bindings[11], (TextViewL11n) bindings[12],
                (TextViewL11n) bindings[10], (TextViewL11n) bindings[7], (TextViewL11n) bindings[2]);
        this.avatarView.setTag(null);
        this.backgroundView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.iconLeft = (ImageView) bindings[3];
        this.iconLeft.setTag(null);
        this.iconRight = (ImageView) bindings[5];
        this.iconRight.setTag(null);
        this.emailView.setTag(null);
        this.scoreView.setTag(null);
        this.trickCountView.setTag(null);
        this.nameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Only the User, registered under id 0, is observed, and only property id 0, a
        // whole-object change, marks it dirty; specific property ids return false and leave the
        // card unchanged.
        if (i != 0) {
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 99 and 9 both take ImageOptions, 99 into userModel and 9 into gameModel; 172 takes
        // the User, and any other id returns false.
        if (99 == i) {
            setUserGame((ImageOptions) obj);
        } else if (172 == i) {
            setUser((User) obj);
        } else if (9 != i) {
            return false;
        } else {
            setGame((ImageOptions) obj);
        }
        return true;
    }

    @Override
    public void setGame(ImageOptions imageOptions) {
        // The options objects are not registered for changes, so mutating one in place does not
        // rebind; only calling the setter again does.
        this.gameModel = imageOptions;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setUserGame(ImageOptions imageOptions) {
        this.userModel = imageOptions;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void setUser(User user) {
        // Registering under id 0 routes later User notifications to onFieldChange with i equal to
        // 0.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageOptions imageOptions = this.userModel;
        User user = this.user;
        ImageOptions imageOptions2 = this.gameModel;
        float f = 0.0f;
        boolean z2;
        int i;
        int i2;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str8;
        Drawable drawable;
        if ((15 & j) != 0) {
            if ((j & 9) != 0) {
                boolean z;
                // A null user yields null texts and a non-VIP state, so iconLeft is hidden, the
                // padding is zero and the background uses the resource colour.
                if (user != null) {
                    str4 = user.getTrickCountText();
                    str3 = user.getUsername();
                    str = user.getScoreText();
                    str5 = user.getProfileColor();
                    z = user.isVip();
                    str2 = user.getRankText(getRoot().getContext());
                } else {
                    str2 = null;
                    str4 = null;
                    str3 = null;
                    str = null;
                    str5 = null;
                    z = false;
                }
                if (z) {
                    j |= 32 | 512 | 32768;
                } else {
                    j |= 16 | 256 | 16384;
                }
                // z2 records whether a colour string exists, and bit 128 carries that fact to the
                // length check after this block.
                z2 = str5 != null;
                // Example: a VIP user gives iconLeft visibility 0 (VISIBLE), padding from a
                // dimension resource and a background drawable; a non-VIP user gives 8 (GONE),
                // zero padding and no background.
                i2 = z ? 0 : 8;
                if (z) {
                    f = this.avatarView.getResources().getDimension(2131165672);
                }
                drawable = z ? AppCompatResources.getDrawable(this.avatarView.getContext(), 2131230899) : null;
                if (z2) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            } else {
                str2 = null;
                drawable = null;
                str4 = null;
                str3 = null;
                str = null;
                str5 = null;
                z2 = false;
                i2 = 0;
            }
            if ((j & 11) != 0) {
                if (user != null) {
                    str6 = user.getModalUrlFull();
                } else {
                    str6 = null;
                }
                if ((j & 9) != 0) {
                    // TextUtils.isEmpty treats null and "" alike, so a missing modal URL hides
                    // iconRight with 8 (GONE); this is computed only under mask 9, where the view
                    // is written.
                    boolean z5 = TextUtils.isEmpty(str6);
                    if (z5) {
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                    i = z5 ? 8 : 0;
                } else {
                    i = 0;
                }
            } else {
                str6 = null;
                i = 0;
            }
            // The avatar URL is read when the user or the game options change, because the avatar
            // reload under mask 13 needs it in both cases.
            str8 = (j & 13) != 0 && user != null ? user.getAvatarLargeUrlFull() : null;
        } else {
            str5 = null;
            str4 = null;
            str3 = null;
            str = null;
            str2 = null;
            str8 = null;
            drawable = null;
            str6 = null;
            f = 0.0f;
            z2 = false;
            i = 0;
            i2 = 0;
        }
        // The profile colour is only used when it is an 8-digit hex value.
        boolean z6 = (j & 128) != 0 && (str5 != null ? str5.length() : 0) == 8;
        // Without a user change or full rebind, the colour stays undecided and bit 8192 stays
        // clear, so no parsing happens.
        if ((j & 9) != 0) {
            if (!z2) {
                z6 = false;
            }
            if (z6) {
                j |= 8192;
            } else {
                j |= 4096;
            }
        } else {
            z6 = false;
        }
        // Example: "FF336699" passes the 8-character test and parses as "#FF336699", an opaque
        // colour; "336699" fails it, and the background falls back to the colour resource.
        int i7 = (j & 8192) != 0 ? Color.parseColor("#" + str5) : 0;
        int i3;
        if ((j & 9) != 0) {
            i3 = z6 ? i7 : ViewDataBinding.getColorFromResource(this.backgroundView, 2131099720);
        } else {
            i3 = 0;
        }
        // All text and styling writes share mask 9, so they run together on a user change or full
        // rebind, never on an ImageOptions change alone.
        if ((j & 9) != 0) {
            this.avatarView.setBackground(drawable);
            ViewBindingAdapter.setPadding(this.avatarView, f);
            this.backgroundView.setBackgroundColor(i3);
            this.iconLeft.setVisibility(i2);
            this.iconRight.setVisibility(i);
            TextViewBindingAdapter.setText(this.emailView, str2);
            TextViewBindingAdapter.setText(this.scoreView, str);
            TextViewBindingAdapter.setText(this.trickCountView, str4);
            TextViewBindingAdapter.setText(this.nameView, str3);
        }
        if ((j & 13) != 0) {
            // The avatar loads the large avatar URL with the game options, while iconRight loads
            // the modal URL with the user options; a null URL is still handed to ImageLoader.
            ImageLoader.load(this.avatarView, str8, imageOptions2, false);
        }
        if ((j & 11) != 0) {
            ImageLoader.load(this.iconRight, str6, imageOptions, false);
        }
    }
}
