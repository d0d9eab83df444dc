/*
 * Long-click listener shared by two holder kinds. The constructor used sets type 0 for a listing
 * ItemViewHolder with its DetailItem, or type 1 for a UserItemViewHolder with its User.
 * onLongClick uses that type to cast holder and target back and forwards the target to the
 * holder's callback.
 */
package app.listing;

import android.view.View;

import app.model3.DetailItem;
import app.userlist.UserAdapterDelegate;

import com.zenlavio.console.object.User;

public final class LongClickAdapterListener implements View.OnLongClickListener {

    public final int type;

    public final Object holder;

    public final Object target;

    public LongClickAdapterListener(ListingViewHolderFactory.ItemViewHolder holder, DetailItem item) {
        this.type = 0;
        this.holder = holder;
        this.target = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                ListingViewHolderFactory.ItemViewHolder holder = (ListingViewHolderFactory.ItemViewHolder) this.holder;
                DetailItem item = (DetailItem) this.target;
                // ItemViewHolder attaches this listener only when secondaryListener is non-null,
                // so this call has a receiver.
                holder.secondaryListener.onResult(item);
                // Returning true consumes the long press, so the view does not also deliver a
                // click.
                return true;
            default:
                UserAdapterDelegate.UserItemViewHolder holder2 = (UserAdapterDelegate.UserItemViewHolder) this.holder;
                User user = (User) this.target;
                holder2.onLongClick.onResult(user);
                return true;
        }
    }

    public LongClickAdapterListener(UserAdapterDelegate.UserItemViewHolder holder, User user) {
        this.type = 1;
        this.holder = holder;
        this.target = user;
    }
}
