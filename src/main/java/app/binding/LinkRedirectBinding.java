/*
 * Base binding for the link-redirect page that holds a flexbox of tags, a ConstraintLayout and two
 * localized buttons; subclasses implement setPage.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.page.linkRedirect.LinkRedirectPage;
import com.google.android.flexbox.FlexboxLayout;

public abstract class LinkRedirectBinding extends ViewDataBinding {
    public final FlexboxLayout tagsLayout;
    public final ConstraintLayout root;
    public final MaterialButtonL11n primaryButton;
    public final MaterialButtonL11n secondaryButton;
    public LinkRedirectPage page;

    public LinkRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout tagsLayout,
            ConstraintLayout root, MaterialButtonL11n primaryButton, MaterialButtonL11n secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsLayout = tagsLayout;
        // This root field holds the ConstraintLayout argument and is kept separately from _root,
        // the view given to the superclass.
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setPage(LinkRedirectPage page);
}
