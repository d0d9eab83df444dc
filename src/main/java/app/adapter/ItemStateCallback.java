/*
 * Reports an ad holder's visibility from a rating card binding's selected flag.
 */
package app.adapter;

import app.binding.RatingCardBinding;

import ui.holder.AdHolder2;

public final class ItemStateCallback implements AdHolder2.Visibility {
    public final int position;
    public final RatingCardBinding item;

    @Override
    public final boolean isVisible() {

        // Both branches return the binding's selected flag, so the stored position does not change
        // the result.
        switch (position) {
            case 0:
                return item.selected;
            default:
                return item.selected;

        }
    }

    public ItemStateCallback(RatingCardBinding item, int position) {
        this.position = position;
        this.item = item;
    }
}
