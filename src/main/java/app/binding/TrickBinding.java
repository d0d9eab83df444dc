/*
 * Declares the views and variables of a trick row: name, game name, icon, points, date, a divider
 * and a check icon, plus the trick, a status and a flag. The constructor takes nine views from the
 * subclass in a fixed order and keeps seven. The abstract setters leave binding the variables to
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Trick;
import app.billing.model.ImageOptions;

public abstract class TrickBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    // views
    public final TextViewL11n nameView;
    public final TextViewL11n gameNameView;
    public final ImageView iconView;
    public final TextViewL11n pointView;
    public final ImageView checkIcon;
    public final TextViewL11n dateView;
    public final View dividerView;
    // variables
    public Trick mTrick;
    public ImageOptions mStatus;
    /**
     * A primitive field, so it is false until a subclass sets it.
     */
    public boolean mFlag;

    static {
        DEFAULT_STATE = 0;
    }

    // the third and sixth views are not kept by this binding
    public TrickBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextViewL11n NameView
         , TextViewL11n GameNameView
         , ImageView UnboundImage1
         , ImageView IconView
         , TextViewL11n PointView
         , ImageView UnboundImage2
         , TextViewL11n DateView
         , View DividerView
         , ImageView CheckIcon
        ) {
        // Views are kept by parameter position: checkIcon arrives last though it is declared
        // earlier, so a subclass must follow the parameter order, not the field order.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = NameView;
        this.gameNameView = GameNameView;
        this.iconView = IconView;
        this.pointView = PointView;
        this.dateView = DateView;
        this.dividerView = DividerView;
        this.checkIcon = CheckIcon;
    }
    public abstract void setTrick(Trick Trick);
    public abstract void setStatus(ImageOptions Status);
    public abstract void setFlag(boolean Flag);
}
