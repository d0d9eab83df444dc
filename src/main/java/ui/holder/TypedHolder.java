/*
 * Base holder whose generic type U records the binding class.
 */
package ui.holder;

import androidx.databinding.ViewDataBinding;

import app.model3.Identifiable;

public abstract class TypedHolder<T extends Identifiable, U extends ViewDataBinding> extends BaseHolder<T> {

    public TypedHolder(U binding) {
        super(binding);
    }
}
