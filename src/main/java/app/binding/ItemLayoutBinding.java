/*
 * Abstract data binding exposing the title, subtitle, image and button views of one item layout,
 * with the bound ItemData kept in viewModel. Concrete subclasses implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.ItemData;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final static int ID_NONE = 0;
    public ItemData viewModel;
    public final MaterialButtonL11n button;
    public final ImageView image;
    public final TextViewL11n subtitle;
    public final TextViewL11n title;
    /**
     * The views arrive in a different order from the fields, and argument i goes unchanged to
     * ViewDataBinding.
     */
    public ItemLayoutBinding(Object obj, View view, int i, TextViewL11n titleView, ImageView imageView, TextViewL11n subtitleView, MaterialButtonL11n button) {
        super(obj, view, i);
        this.title = titleView;
        this.image = imageView;
        this.subtitle = subtitleView;
        this.button = button;
    }
    public abstract void setViewModel(ItemData itemData);
}
