/*
 * Abstract binding with no view references, only a name string and an ImageOptions user as bound
 * variables whose setters the subclass provides.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;

public abstract class ProfileBinding extends ViewDataBinding {

    // region Members
    public static final int NONE = 0;
    public String name;
    public ImageOptions user;
    // endregion


    // region <init>
    public ProfileBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    // endregion


    // region Methods
    public abstract void setName(final String name);

    public abstract void setUser(final ImageOptions user);
    // endregion

}
