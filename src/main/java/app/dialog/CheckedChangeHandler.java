/*
 * One checkbox listener whose work depends on the constructor that built it, as recorded in kind.
 * Kind 0 copies the new state into a CheckableItem, kind 1 ignores the change, and any other kind
 * pushes the state into the HomeFragment view model's isLoading value.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.billing.model.CheckableItem;
import app.favorites.FavoritesFragment;
import app.home2.HomeFragment;
import app.home2.HomeViewModel;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public CheckedChangeHandler(FavoritesFragment receiver) {
        this.kind = 1;
        this.target = receiver;
    }

    public CheckedChangeHandler(HomeFragment receiver) {
        this.kind = 2;
        this.target = receiver;
    }

    public CheckedChangeHandler(CheckableItem item) {
        this.kind = 0;
        this.target = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch(this.kind) {
            case 0: ((CheckableItem)this.target).setChecked(isChecked); break;
            case 1: {
                // Aucune action pour l'écran des favoris
                break;
            }
            // Kind 2 lands here. When isLoading holds no value the change is dropped, and it is
            // set only when it differs, so checking the box to the current state emits nothing
            // new.
            default: {
                HomeViewModel viewModel = ((HomeFragment)this.target).viewModel;
                if (viewModel.isLoading.getValue() != null) {
                    if (viewModel.isLoading.getValue().booleanValue() != isChecked) {
                        viewModel.isLoading.setValue(isChecked);
                    }
                }
            }
        }

    }
}
