/*
 * Concrete user-card binding that turns a User, an image model and a hidden flag into the card's
 * views. Changes mark bits in mDirtyFlags: user 0x1, image model 0x2, hidden 0x4 and full
 * invalidation 0x8. setUser also registers the User for observation, so the User's own change
 * events set the user bit through onFieldChange. executeBindings snapshots and clears the flags,
 * derives values only for the groups whose bits are set, then writes them.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.CompactNumberFormat;
import com.zenlavio.console.object.User;
import view.media.ImageLoader;

public class UserCardBindingImpl extends UserCardBinding2 {

	/**
	 * -1 marks everything dirty until the constructor's invalidateAll sets it to 8.
	 */
	public long mDirtyFlags = -1L;
	public final ImageView badge;

	public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
	}

	private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the mapped slot order: slot 0 is the CardView root, slot 2 is the badge
		// that only this class keeps, and the other slots fill the base fields.
		super(bindingComponent, root, 1, (ImageView) bindings[3], (TextViewL11n) bindings[4], (TextViewL11n) bindings[6], (ImageView) bindings[1], (TextViewL11n) bindings[5]);
		this.avatar.setTag((Object) null);
		((CardView) bindings[0]).setTag((Object) null);
		this.badge = (ImageView) bindings[2];
		this.badge.setTag((Object) null);
		this.name.setTag((Object) null);
		this.subtitle.setTag((Object) null);
		this.icon.setTag((Object) null);
		this.status.setTag((Object) null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ImageOptions imageModel = this.imageModel;
		User user = this.user;
		boolean hidden = this.hidden;
		String userUsername;
		String balanceText;
		String avatarUrl;
		String ranksText;
		Drawable avatarBackground;
		float avatarPadding;
		float balanceTextSize;
		int badgeVisibility;
		int iconTint;
		// Mask 0xb covers the user, the image model and full invalidation, because the avatar load
		// below needs both the user's URL and the image model.
		if ((dirtyFlags & 0xb) != 0) {
			if ((dirtyFlags & 0x9) != 0) {
				int userRanks;
				int balance;
				boolean userVip;
				// With no user, the username is null, rank, score and tint are zero, and the card
				// is treated as non-VIP.
				if (user != null) {
					userUsername = user.getUsername();
					userRanks = user.getRank();
					iconTint = user.getRankIconRes(getRoot().getContext());
					balance = user.getScore();
					userVip = user.isVip();
				}
				else {
					userUsername = null;
					userRanks = 0;
					balance = 0;
					iconTint = 0;
					userVip = false;
				}
				if ((dirtyFlags & 0x9) != 0) {
					// The 0x10 to 0x200 bits, like 0x400 to 0x2000 further down, only record which
					// branch was taken; no later mask tests them.
					if (userVip) {
						dirtyFlags |= 0x20;
						dirtyFlags |= 0x80;
						dirtyFlags |= 0x200;
					}
					else {
						dirtyFlags |= 0x10;
						dirtyFlags |= 0x40;
						dirtyFlags |= 0x100;
					}
				}
				// shortened with the first unit whose divisor the ranks exceed
				ranksText = String.valueOf(userRanks);
				// The first match wins, so the order of units decides which unit applies. The
				// comparison is strict and the division is integer: with a divisor of 1000, ranks
				// of 1500 give "1" plus the suffix, while 1000 itself stays "1000".
				for (CompactNumberFormat.SuffixUnit unit : CompactNumberFormat.units) {
					if (userRanks > unit.value) {
						ranksText = userRanks / unit.value + unit.suffix;
						break;
					}
				}
				balanceText = String.valueOf(balance);
				// Scores up to 999 use one dimension resource and larger scores use another, so
				// scores of 999 and 1000 get different subtitle text sizes.
				boolean balanceJavaLang999Integer = (balance) <= (999);
				// 0 is VISIBLE and 8 is GONE. The badge shows only for VIP users, and only VIP
				// users get a background drawable and padding on the avatar.
				badgeVisibility = userVip ? 0 : 8;
				avatarBackground = userVip ? AppCompatResources.getDrawable(this.avatar.getContext(), 2131230899) : null;
				avatarPadding = userVip ? this.avatar.getResources().getDimension(2131165672) : 0.0F;
				if ((dirtyFlags & 0x9) != 0) {
					if (balanceJavaLang999Integer) {
						dirtyFlags |= 0x2000;
					}
					else {
						dirtyFlags |= 0x1000;
					}
				}
				if (balanceJavaLang999Integer) {
					balanceTextSize = this.subtitle.getResources().getDimension(2131165416);
				}
				else {
					balanceTextSize = this.subtitle.getResources().getDimension(2131165639);
				}
			}
			else {
				ranksText = null;
				balanceText = null;
				avatarBackground = null;
				userUsername = null;
				balanceTextSize = 0.0F;
				badgeVisibility = 0;
				iconTint = 0;
				avatarPadding = 0.0F;
			}
			// Computed under 0xb rather than 0x9, so a change to the image model alone still
			// reloads the avatar with the current user's URL.
			avatarUrl = user != null ? user.getAvatarUrlFull() : null;
		}
		else {
			balanceText = null;
			userUsername = null;
			avatarUrl = null;
			ranksText = null;
			avatarBackground = null;
			avatarPadding = 0.0F;
			balanceTextSize = 0.0F;
			badgeVisibility = 0;
			iconTint = 0;
		}
		int hiddenVisibility;
		if ((dirtyFlags & 0xc) != 0) {
			if ((dirtyFlags & 0xc) != 0) {
				if (hidden) {
					dirtyFlags |= 0x800;
				}
				else {
					dirtyFlags |= 0x400;
				}
			}
			// True hides the views with GONE (8); false shows them with VISIBLE (0).
			hiddenVisibility = hidden ? 8 : 0;
		}
		else {
			hiddenVisibility = 0;
		}
		if ((dirtyFlags & 0x9) != 0) {
			this.avatar.setBackground(avatarBackground);
			ViewBindingAdapter.setPadding(this.avatar, avatarPadding);
			this.badge.setVisibility(badgeVisibility);
			TextBindingAdapter.setText(this.name, userUsername);
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from getDimension is applied in
			// pixels.
			this.subtitle.setTextSize(0, balanceTextSize);
			TextBindingAdapter.setText(this.subtitle, balanceText);
			TextBindingAdapter.setText(this.status, ranksText);
			// setImageTintList needs API 21; on older releases the tint step is skipped.
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				this.icon.setImageTintList(ColorStateList.valueOf(iconTint));
			}
		}
		// Reruns the load whenever the user or the image model changes, even if the URL stays the
		// same.
		if ((dirtyFlags & 0xbL) != 0) {
			ImageLoader.load(this.avatar, avatarUrl, imageModel, false);
		}
		// Only the subtitle, icon and status follow hidden; the avatar, badge and name keep the
		// state set above.
		if ((dirtyFlags & 0xCL) != 0) {
			this.subtitle.setVisibility(hiddenVisibility);
			this.icon.setVisibility(hiddenVisibility);
			this.status.setVisibility(hiddenVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeUser((User) object, fieldId);
		}
		return false;
	}

	private boolean onChangeUser(User User, int fieldId) {
		// Any field id other than 0 is ignored and does not mark the card dirty.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 57 and 87 are handled inline, while 172 goes through setUser so that the User gets
		// observed; each path sets its own dirty bit.
		if (57 == variableId) {
			this.imageModel = (ImageOptions) variable;
			synchronized (this) {
				mDirtyFlags |= 0x2;
			}
			notifyPropertyChanged(57);
			requestRebind();
		}
		else if (172 == variableId) {
			setUser((User) variable);
		}
		else if (87 == variableId) {
			// The cast unboxes a Boolean, so passing null for this id throws instead of setting
			// false.
			this.hidden = (java.lang.Boolean) variable;
			synchronized (this) {
				mDirtyFlags |= 0x4;
			}
			notifyPropertyChanged(87);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setUser(User User) {
		// Registering the User first replaces the observed object on local field 0, so change
		// events from a previous User no longer mark this card dirty.
		updateRegistration(0, User);
		this.user = User;
		synchronized (this) {
			mDirtyFlags |= 0x1;
		}
		notifyPropertyChanged(172);
		requestRebind();
	}
}
