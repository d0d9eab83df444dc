package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.animation.CardActionHandler;
import com.zenlavio.console.customView.TextViewL11n;
import app.billing.model.AnimatedItem;

/**
 * Abstract binding base holding an image, a second image and a title view in final fields. It also
 * has a view-model variable and a listener variable for subclasses to fill.
 */
public abstract class ImageTextBinding3 extends ViewDataBinding {

    /**
     * viewModel and listener are not final and stay null until something assigns them.
     */
    public AnimatedItem<app.animation.AnimatedItem> viewModel;
    public CardActionHandler listener;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextViewL11n titleView;

    public ImageTextBinding3(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , ImageView secondImageView
            , TextViewL11n titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.titleView = titleView;
    }
}
