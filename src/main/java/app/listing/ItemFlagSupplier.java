package app.listing;

import app.binding.ItemCardBinding;

import ui.holder.AdHolder2;

/**
 * Visibility check for holders built on ItemCardBinding. It reads the binding's checked flag each
 * time it is asked.
 */
public final class ItemFlagSupplier implements AdHolder2.Visibility {

    public final int type;

    public final ItemCardBinding binding;

    public ItemFlagSupplier(ItemCardBinding binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final boolean isVisible() {
        ItemCardBinding binding;
        switch (this.type) {
            case 0:
                binding = this.binding;
                break;
            default:
                binding = this.binding;
                break;
        }
        return binding.checked;
    }
}
