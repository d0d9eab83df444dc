/*
 * Reports an ad holder's visibility from the flag field of a ConstraintBinding; the kind value is
 * stored, but every kind, 0 or any other, returns that same flag.
 */
package app.adapters;

import app.binding.ConstraintBinding;
import ui.holder.AdHolder2;

public final class FlagChecker implements AdHolder2.Visibility {
    public final ConstraintBinding binding;
    public final int kind;

    public FlagChecker(ConstraintBinding binding, int initialKind) {
        kind = initialKind;
        this.binding = binding;
    }

    @Override
    public final boolean isVisible() {
        switch (kind) {
            case 0:
            default:
                ConstraintBinding binding = this.binding;
                return binding.flag;
        }
    }
}
