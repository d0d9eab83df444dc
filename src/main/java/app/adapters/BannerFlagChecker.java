/*
 * Reports an ad holder's visibility from the selected flag of a ShopItemBinding; the kind value is
 * stored, but every kind, 0 or any other, returns that same flag.
 */
package app.adapters;

import app.binding.ShopItemBinding;
import ui.holder.AdHolder2;

public final class BannerFlagChecker implements AdHolder2.Visibility {
    public final ShopItemBinding binding;
    public final int kind;

    public BannerFlagChecker(ShopItemBinding binding, int initialKind) {
        kind = initialKind;
        this.binding = binding;
    }

    @Override
    public final boolean isVisible() {
        switch (kind) {
            case 0:
            default:
                ShopItemBinding binding = this.binding;
                return binding.selected;
        }
    }
}
