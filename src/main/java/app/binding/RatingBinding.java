/*
 * Base binding for a rated list row that holds image views, text views, four divider-like views, a
 * rating bar and a footer. Six bound variables (two ImageOptions, a ListItem profile, a click
 * listener, a rating Integer and a checked flag) sit in public fields, and each has an abstract
 * setter that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

import app.adapters.ConsoleListAdapter;
import app.model3.ListItem;
import app.billing.model.ImageOptions;

public abstract class RatingBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView icon;
    public final TextViewL11n titleText;
    public final TextViewL11n subtitleText;
    public final ImageView thumbnail;
    public final View divider;
    public final View topDivider;
    public final View bottomDivider;
    public final View leftDivider;
    public final ImageView badgeIcon;
    public final ImageView flagIcon;
    public final AppCompatRatingBar ratingBar;
    public final ImageView menuIcon;
    public final TextViewL11n footerText;
    public final View footerDivider;
    public ImageOptions item;
    public ImageOptions secondaryItem;
    public ListItem profile;
    public ConsoleListAdapter.ConsoleClickListener listener;
    public Integer ratingValue;
    public boolean checked;

    public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            TextViewL11n titleText, TextViewL11n subtitleText, ImageView thumbnail, View avatarBorderTop,
            View avatarBorderTopRight, View avatarBorderBottomRight, View avatarBorderLeft, ImageView avatarIcon,
            ImageView badgeIcon, AppCompatRatingBar ratingBar, ImageView menuIcon, TextViewL11n footerText,
            View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        // The four avatarBorder arguments are stored as divider, topDivider, bottomDivider and
        // leftDivider. The avatarIcon argument is stored as badgeIcon, and the badgeIcon argument
        // as flagIcon, so these fields do not share names with their constructor parameters.
        this.divider = avatarBorderTop;
        this.topDivider = avatarBorderTopRight;
        this.bottomDivider = avatarBorderBottomRight;
        this.leftDivider = avatarBorderLeft;
        this.badgeIcon = avatarIcon;
        this.flagIcon = badgeIcon;
        this.ratingBar = ratingBar;
        this.menuIcon = menuIcon;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

    public abstract void setItem(ImageOptions item);

    public abstract void setSecondaryItem(ImageOptions secondaryItem);

    public abstract void setProfile(ListItem profile);

    public abstract void setListener(ConsoleListAdapter.ConsoleClickListener listener);

    /**
     * The rating is a boxed Integer, so it can be null, while checked is a primitive and always
     * has a value.
     */
    public abstract void setRating(Integer ratingValue);

    public abstract void setChecked(boolean checked);
}
