/*
 * Abstract binding for a list row inside a LinearLayout root, with an action button, an icon,
 * title and subtitle texts and a divider. It assigns those views once as final fields. It also
 * holds title, subtitle, selected and count values whose setters are left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ItemDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public String mSubtitle;
    public String mTitle;
    public boolean mSelected;
    public Integer mCount;
    public final LinearLayout mRoot;
    public final MaterialButtonL11n mActionButton;
    public final ImageView mIcon;
    public final TextViewL11n mTitleView;
    public final TextViewL11n mSubtitleView;
    public final View mDivider;

    /**
     * Six of the view arguments end up in final fields; they are fixed for the binding's lifetime.
     */
    public ItemDetailBinding(Object obj, View view, int i, LinearLayout linearLayout, MaterialButtonL11n materialButtonL11n, ImageView imageView,
                                  RelativeLayout relativeLayout,
                                  TextViewL11n textViewL11n, TextViewL11n textViewL11n5, View view2) {

        super(obj, view, i);
        mRoot = linearLayout;
        mActionButton = materialButtonL11n;
        mIcon = imageView;
        mTitleView = textViewL11n;
        mSubtitleView = textViewL11n5;
        mDivider = view2;
    }

    /**
     * Until a setter runs, mSelected is false and mTitle, mSubtitle and mCount are null.
     */
    public abstract void setSelected(boolean z);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    public abstract void setCount(Integer num);
}
