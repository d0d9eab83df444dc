package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.rewards.RewardedVideoFragment;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

/**
 * Base binding for a card with a title, subtitle and one action button. Subclasses implement
 * setInfo and setItems.
 */
public abstract class CardBinding2 extends ViewDataBinding {
    public static final int sViewsWithIds;
    public final MaterialButtonL11n actionButton;
    public final TextViewL11n subtitleView;
    public final TextViewL11n titleView;
    /** The message line (message_text): the server's reward message is shown here. */
    public final TextViewL11n messageView;
    /** The message's second line (message_subtext): the reward screen's status text. */
    public final TextViewL11n textView;
    /** The action button again, under the name the reward toggle disables it by while an ad loads. */
    public final MaterialButtonL11n nameLabel;
    public RewardedVideoFragment info;
    public ObservableValue<AnimationSet> items;

    public abstract void setInfo(RewardedVideoFragment RewardedVideoFragment);

    public abstract void setItems(ObservableValue<AnimationSet> ObservableValue);

    static {
        sViewsWithIds = 0;
    }

    /**
     * Parameter order is title, subtitle, icon, primary text, secondary text, action button. Only
     * title, subtitle, the two message lines (primary: textView, secondary: messageView) and
     * the action button are kept in fields.
     */
    public CardBinding2(Object bindingComponent, View root, int localFieldCount, TextViewL11n titleView2, TextViewL11n subtitleView2, ImageView iconView, TextViewL11n primaryView, TextViewL11n secondaryView, MaterialButtonL11n actionButton2) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.actionButton = actionButton2;
        this.messageView = secondaryView;
        this.textView = primaryView;
        this.nameLabel = actionButton2;
    }
}
