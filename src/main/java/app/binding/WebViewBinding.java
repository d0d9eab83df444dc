/*
 * Declares an image view and a web view for a layout, with one boolean variable, mLoaded, that
 * subclasses set through setLoaded and bind to the views; the constructor stores the two views in
 * the order given.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // variables
    public boolean mLoaded;
    // views
    public final AppCompatImageView imageView;
    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatImageView ImageView
         , WebView WebView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ImageView;
        this.webView = WebView;
    }
    public abstract void setLoaded(boolean Loaded);
}
