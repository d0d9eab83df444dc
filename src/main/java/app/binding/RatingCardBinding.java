/*
 * Abstract binding base for a rating card with a background, content layout, title, subtitle,
 * image, rating bar, card and frame. Subclasses bind an image-options item through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class RatingCardBinding extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT = 0;
    public final View backgroundView;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final AppCompatRatingBar ratingBar;
    public final TextViewL11n subtitleView;
    public final TextViewL11n titleView;
    public ImageOptions item;
    /**
     * No setter for ratingState or selected is declared here, so they are assigned directly.
     */
    public AdDetails ratingState;
    public boolean selected;

    /**
     * The view order here differs from the field order; for example, ratingBar is passed before
     * cardView.
     */
    public RatingCardBinding(Object dataBindingComponent, View root, int layout, View backgroundView, ConstraintLayout contentLayout, TextViewL11n titleView, ImageView imageView, AppCompatRatingBar ratingBar, CardView cardView, FrameLayout frameLayout, TextViewL11n subtitleView) {
        super(dataBindingComponent, root, layout);
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.ratingBar = ratingBar;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(ImageOptions ImageOptions);
}
