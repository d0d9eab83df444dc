/*
 * Answers AdHolder2's visibility query by reading an image binding's checked field on every call,
 * so later changes to the field are seen. Either kind value returns that same field.
 */
package app.adapters;

import app.binding.ImageBaseBinding;
import ui.holder.AdHolder2;

public final class CheckedFlagSource implements AdHolder2.Visibility {
    public final ImageBaseBinding binding;
    public final int kind;

    @Override
    public final boolean isVisible() {
        switch (this.kind) {
            case 0: {
                return this.binding.checked;
            } default: {
                return this.binding.checked;
            }
        }
    }

    public CheckedFlagSource(ImageBaseBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }
}
