/*
 * Click listener that carries a row index and acts according to its kind. Kind 0, from the
 * TitleListAdapter constructor, forwards the index to a menu-item handler. Kind 1, from the
 * HomeFragment constructor, opens an InfoNotificationsFragment whose arguments hold the index
 * under "arg_key".
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.home2.HomeFragment;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import info.InfoNotificationsFragment;
import liveevent.EventBus;

public final class IndexClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final int kind;

    public IndexClickListener(TitleListAdapter.ItemListener listener, int index) {
        this.kind = 0;
        this.target = listener;
        this.index = index;
    }

    public IndexClickListener(HomeFragment fragment, int index) {
        this.kind = 1;
        this.target = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TitleListAdapter.ItemListener listener = (TitleListAdapter.ItemListener) target;
                // The listener must also be an ActionDispatcher2, or the cast below throws
                // ClassCastException.
                int holderIndex = index;

                ((ActionDispatcher2) listener).onMenuItemClick(holderIndex);
                break;
            }
            default: {
                int tabIndex = index;

                Bundle bundle = new Bundle();
                bundle.putInt("arg_key", tabIndex);
                Fragment fragment = new InfoNotificationsFragment();
                fragment.setArguments(bundle);
                // Any kind other than 0 takes this branch; the fragment gets its argument bundle
                // before it is handed to EventBus.
                EventBus.openFragment(false, false, true, fragment);
                break;
            }
        }
    }
}
