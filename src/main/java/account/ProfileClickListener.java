/*
 * Click handler that opens a fragment chosen by kind through EventBus.openFragmentClass: kind 0
 * opens ModifyAvatarFragment, kind 1 opens RequestMoneyFragment and any other kind opens
 * FavoritesFragment. The same three true flags are passed in every case.
 */
package account;

import android.view.View;

import avatar.ModifyAvatarFragment;
import app.requestmoney.RequestMoneyFragment;
import app.favorites.FavoritesFragment;

import liveevent.EventBus;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountViewModel owner;

    public ProfileClickListener(AccountViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EventBus.openFragmentClass(true, true, true, ModifyAvatarFragment.class);
                break;
            case 1:
                EventBus.openFragmentClass(true, true, true, RequestMoneyFragment.class);
                break;
            default:
                EventBus.openFragmentClass(true, true, true, FavoritesFragment.class);
        }
    }
}
