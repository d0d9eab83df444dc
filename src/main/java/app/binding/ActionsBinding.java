/*
 * Abstract data-binding base for a row of one MaterialButtonL11n and five TextViewL11n views, with
 * two bound variables, a VipPlansFragment and a PriceItem. A concrete subclass implements
 * setDetail and setModel and writes the values into the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.vip.PriceItem;
import app.vip2.VipPlansFragment;

import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class ActionsBinding extends ViewDataBinding {
    public final MaterialButtonL11n buyButton;
    public final TextViewL11n discountView;
    public final TextViewL11n skuView;
    public final TextViewL11n priceView;
    public final TextViewL11n titleView;
    public final TextViewL11n originalPriceView;
    public VipPlansFragment model;
    public PriceItem detail;

    public abstract void setDetail(PriceItem PriceItem);

    public abstract void setModel(VipPlansFragment VipPlansFragment);

    /**
     * Views are stored by position, not by parameter name: subtitleView fills discountView,
     * spannableView fills priceView, dateView fills originalPriceView and messageText fills
     * skuView, so callers must pass them in that order.
     */
    public ActionsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButtonL11n buyButton2, TextViewL11n titleView2, TextViewL11n subtitleView, TextViewL11n spannableView, TextViewL11n dateView, TextViewL11n messageText) {
        super(bindingComponent, root, localFieldCount);
        this.buyButton = buyButton2;
        this.titleView = titleView2;
        this.discountView = subtitleView;
        this.priceView = spannableView;
        this.originalPriceView = dateView;
        this.skuView = messageText;
    }
}
