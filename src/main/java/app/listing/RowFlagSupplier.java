package app.listing;

import app.binding.ImageTextBinding5;

import ui.holder.AdHolder2;

/**
 * Visibility check for holders built on ImageTextBinding5. It reads the binding's selected flag
 * each time it is asked.
 */
public final class RowFlagSupplier implements AdHolder2.Visibility {

    public final int type;

    public final ImageTextBinding5 binding;

    public RowFlagSupplier(ImageTextBinding5 binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final boolean isVisible() {
        ImageTextBinding5 binding;
        switch (this.type) {
            case 0:
                binding = this.binding;
                break;
            default:
                binding = this.binding;
                break;
        }
        return binding.mSelected;
    }
}
