package app.userlist;

import app.binding.ViewImageBinding;

import ui.holder.AdHolder2;

/**
 * Tells AdHolder2 whether an ad row is visible by reading the binding's checkedFlag. For kind 0
 * and for every other value, the flag is read from the same binding passed to the constructor.
 */
public final class BindingVisibility implements AdHolder2.Visibility {
    public final int kind;
    public final ViewImageBinding binding;

    public BindingVisibility(ViewImageBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final boolean isVisible() {
        ViewImageBinding target;
        switch (this.kind) {
            case 0:
                target = this.binding;
                break;
            default:
                target = this.binding;
                break;
        }
        return target.checkedFlag;
    }
}
