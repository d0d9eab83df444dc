/*
 * Abstract base that keeps one view of the layout in mView, either an image or a text input, and
 * optionally a helper layout in mHelper.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.EditTextL11n;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
        public Object mCachedValue;
        public final Object mView;
        public Object mHelper;

    /**
     * The variant argument is not stored, and mHelper stays null on this path.
     */
    public InputFieldBinding(Object bindingComponent, View view, int i2, ImageView mImage, int variant) {
        super(bindingComponent, view, i2);
        this.mView = mImage;

    }

    /**
     * Keeps the edit field as mView and its TextInputLayout as mHelper.
     */
    public InputFieldBinding(Object _view, View _root, int _localFieldCount, EditTextL11n mInputEdit, TextInputLayout mHelpText) {
        super(_view, _root, _localFieldCount);
        this.mView = mInputEdit;
        this.mHelper = mHelpText;

    }
}
