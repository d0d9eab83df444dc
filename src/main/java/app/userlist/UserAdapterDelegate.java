/*
 * Shared logic behind UserAdapter and UserPagingAdapter: maps positions to AdEntry rows, creates a
 * holder for each view type and binds rows. Every holder first gets the shared binding variables,
 * and the optional dim, from bindCommon. The view types 30111, 30200 and 30204 share one ad
 * layout, 30113 gets a native ad holder, and -1 gets a user card. On bind, plain user rows get a
 * rank from their position before the holder binds them.
 */
package app.userlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.NativeAdAdmob;
import com.zenlavio.console.adUtils.ClickHandler;
import com.zenlavio.console.object.User;

import app.binding.ViewImageBinding;
import app.binding.NativeAdBinding5;
import app.binding.UserCardBinding2;

import app.billing.model.ImageOptions;

import app.ads.AdEntry;

import ui.holder.AdHolder2;
import ui.holder.BaseHolder;
import ui.holder.NativeAdHolder;
import ui.holder.TypedHolder;

import gamelist.adapter.ItemSource;

import app.dispatch2.WrappedCallback;

import app.listing.LongClickAdapterListener;

import effects.ViewEffects;

import callback.Callback;

public class UserAdapterDelegate {

    public final Callback<User> onItemClick, onItemLongClick;
    /**
     * Each read casts this to WrappedCallback, so callers must pass one.
     */
    public final ItemSource<AdEntry<User>> items;
    public final boolean dimmed;
    public final NativeAdAdmob adManager;
    /**
     * One ImageOptions instance is shared by every binding this delegate creates.
     */
    public final ImageOptions adStore = ImageOptions.defaults();

    public UserAdapterDelegate(LifecycleOwner lifecycleOwner, boolean dimUserRank, Callback<User> onItemClick, Callback<User> onItemLongClick, ItemSource<AdEntry<User>> items) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.items = items;
        this.dimmed = dimUserRank;
        this.adManager = new NativeAdAdmob(lifecycleOwner);
    }

    public long getItemId(int position) {
        AdEntry<User> entity = (AdEntry<User>) ((WrappedCallback) items).getItem(position);
        // A null entry gives id 0, so several such positions can share that id.
        return entity != null ? entity.getId() : 0;
    }

    public int getItemViewType(int position) {
        AdEntry<User> entity = (AdEntry<User>) ((WrappedCallback) items).getItem(position);
        // A null entry gives -1, the type that createViewHolder maps to a user card. bindItem then
        // returns without binding that position.
        return entity != null ? entity.getLayoutId() : -1;
    }

    public final void bindCommon(ViewDataBinding binding, View rootView) {
        // 57 and 87 are the binding variable ids of the ad store and the dimmed flag
        binding.setVariable(57, adStore);
        binding.setVariable(87, dimmed);

        // This runs once per holder when it is created. Because dimmed is fixed for each delegate,
        // every row of one adapter is dimmed alike.
        if (dimmed) {
            ViewEffects.dim(rootView.getContext(), rootView, 0.6f);
        }
    }

    public void bindItem(BaseHolder<User> holder, int position) {
        AdEntry<User> ad = (AdEntry<User>) ((WrappedCallback) items).getItem(position);

        if (ad == null) {
            return;
        }

        if (!ad.isAdItem()) {
            User user = ad.ad;
            // Ranks are position plus one, so the row at position 0 gets rank 1. Ad entries skip
            // this step.
            user.setRankIfUnset(position + 1);
        }

        holder.bind((AdEntry<User>) ((WrappedCallback) items).getItem(position));
    }

    public BaseHolder<User> createViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            // The view type is passed on so that AdHolder2.create receives it along with the
            // shared layout.
            case 30111:
            case 30200:
            case 30204:
                ViewImageBinding imageBinding = (ViewImageBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.top_user_item_ad, parent, false);
                bindCommon(imageBinding, imageBinding.getRoot());
                return AdHolder2.create(viewType, imageBinding, new BindingVisibility(imageBinding, 0), R.layout.top_user_item_ad);

            case 30113:
                NativeAdBinding5 nativeBinding = (NativeAdBinding5) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558665, parent, false);
                // The shared variables and the visibility check both use the image sub-binding,
                // not the outer native binding.
                bindCommon(nativeBinding.image, nativeBinding.getRoot());
                return NativeAdHolder.createWide(nativeBinding, adManager, nativeBinding.image, nativeBinding.adView, new BindingVisibility(nativeBinding.image, 1));

            case -1:
                UserCardBinding2 binding = (UserCardBinding2) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558663, parent, false);
                bindCommon(binding, binding.getRoot());
                return new UserItemViewHolder(binding, onItemClick, onItemLongClick);

            default:
                return null;
        }
    }

    /**
     * User card holder that keeps both click callbacks for the listener objects created in bind.
     */
    public static class UserItemViewHolder extends TypedHolder<User, UserCardBinding2> {
        public final Callback<User> onClick, onLongClick;

        public UserItemViewHolder(UserCardBinding2 binding, Callback<User> onClick, Callback<User> onLongClick) {
            super(binding);
            this.onClick = onClick;
            this.onLongClick = onLongClick;
        }

        @Override
        public void bind(AdEntry<User> adEntry) {
            final User user = adEntry.ad;
            final UserCardBinding2 binding = (UserCardBinding2) this.itemBinding;
            binding.setUser(user);

            binding.getRoot().setOnClickListener(new ClickHandler(this, user));

            // A long-click listener is set only when a callback exists; otherwise the row's
            // long-click handling is left as it is.
            if (onLongClick != null) {
                binding.getRoot().setOnLongClickListener(new LongClickAdapterListener(this, user));
            }

            // Applies the new user to the views at once instead of on the next frame, so a
            // recycled row does not keep showing the previous user.
            binding.executePendingBindings();
        }

    }
}
