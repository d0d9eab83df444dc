/*
 * Holds a single title string for a layout and leaves setTitle to subclasses; the constructor just
 * forwards to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding3 extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public String title;

    public abstract void setTitle(String str);

    public TitleBinding3(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
