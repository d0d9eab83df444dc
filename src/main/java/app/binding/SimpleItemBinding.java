/*
 * Base binding for a VIP feature row that holds an icon and a localized label and exposes an
 * abstract setState for a VipFeature.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;

import app.vip.VipFeature;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView icon;
    public final TextViewL11n label;
    /**
     * Not assigned anywhere in this class; setState is left to subclasses.
     */
    public VipFeature state;

    public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            ImageView stateIcon, TextViewL11n label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setState(VipFeature state);
}
