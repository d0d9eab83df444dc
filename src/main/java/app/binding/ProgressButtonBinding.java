/*
 * Declares the seven views and four variables of a layout with an image, three texts, a divider,
 * an action button and a progress bar. The constructor only stores the views the subclass hands
 * it. Subclasses implement the four setters and decide how mStatus, mLabel, mCover and mOwner
 * reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.adapters.ChoiceListAdapter;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import app.billing.model.ImageOptions;
import app.billing.model.Message;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    // views
    public final ImageView image;
    public final TextViewL11n primaryText;
    public final View divider;
    public final MaterialButtonL11n actionButton;
    public final TextViewL11n secondaryText;
    public final ProgressBar progressBar;
    public final TextViewL11n titleText;
    // variables
    public ImageOptions mStatus;
    public String mLabel;
    public Message mCover;
    public ChoiceListAdapter.ChoiceSelectListener mOwner;

    static {
        DEFAULT_STATE = 0;
    }

    public ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageView Image
         , TextViewL11n PrimaryText
         , View Divider
         , MaterialButtonL11n ActionButton
         , TextViewL11n SecondaryText
         , ProgressBar ProgressBar
         , TextViewL11n TitleText
        ) {
        // Views are kept by parameter position, so a subclass must pass them in exactly this
        // order; the component and field count go to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = Image;
        this.primaryText = PrimaryText;
        this.divider = Divider;
        this.actionButton = ActionButton;
        this.secondaryText = SecondaryText;
        this.progressBar = ProgressBar;
        this.titleText = TitleText;
    }
    public abstract void setStatus(ImageOptions Status);
    public abstract void setLabel(String Label);
    public abstract void setCover(Message Cover);
    public abstract void setOwner(ChoiceListAdapter.ChoiceSelectListener Owner);
}
