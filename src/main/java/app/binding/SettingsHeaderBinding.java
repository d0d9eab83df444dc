/*
 * Abstract binding for a notification row with two images, three text views and a divider, driven
 * by an image-options model and a notification header through abstract setters. The static inflate
 * helper creates the layout through DataBindingUtil and returns the generated binding cast to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import app.notification.NotificationWrapper;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class SettingsHeaderBinding extends ViewDataBinding {

    // variables;
    public @Nullable
    ImageOptions mModel;
    /**
     * Notification data for the row; it may be null until setHeader runs.
     */
    public @Nullable NotificationWrapper mHeader;
    // setters
    public abstract void setModel(@Nullable ImageOptions model);
    public abstract void setHeader(@Nullable NotificationWrapper header);

    // items
    public final ImageView iconView;
    public final ImageView avatarView;
    public final TextViewL11n titleView;
    public final View dividerView;
    public final TextViewL11n subtitleView;
    public final TextViewL11n actionView;

    /**
     * Every view argument is kept in the field of the same name, so callers must pass the views in
     * exactly this order of roles.
     */
    public SettingsHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                                    ImageView avatarView, TextViewL11n titleView, View dividerView,
                                    TextViewL11n subtitleView, TextViewL11n actionView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    // no id
    public static final int NO_ID = 0;

    /** Inflates notification_item, the layout of this binding. */
    public static SettingsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed, so the default one applies; attachToParent decides
        // whether the new view is added to parent.
        return (SettingsHeaderBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.notification_item, parent, attachToParent, null);
    }
}
