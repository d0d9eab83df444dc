/*
 * Binds a price card from a PriceItem and starts a purchase through a VipPlansFragment when the
 * buy button is clicked. Setting detail marks bit 0x2 and rebinds all text and visibility from it.
 * Setting model marks 0x1, which no view depends on, since model is read only on click. The click
 * gathers the sku, title and price from detail, plus the fragment's initialized flag and input
 * text, into a CoinItem and hands it to the fragment's providerCallback.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import app.billing.model.CoinItem;
import text.StringFormat;
import app.vip.PriceItem;
import app.vip2.VipPlansFragment;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import ui.click.ItemClickListener;

public class ProgressSummaryBinding extends ActionsBinding
        implements ItemClickListener.Callback {

    public final ConstraintLayout mboundView1;
    public final ConstraintLayout mboundView7;
    public final View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 model, 0x2 detail, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ProgressSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 and 7 are layouts kept as fields here, and the rest go to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private ProgressSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so changes inside a PriceItem show only after setDetail or
        // invalidateAll.
        super(bindingComponent, root, 0,
                (MaterialButtonL11n) bindings[5], (TextViewL11n) bindings[8], (TextViewL11n) bindings[2], (TextViewL11n) bindings[3], (TextViewL11n) bindings[6], (TextViewL11n) bindings[4]
        );
        this.buyButton.setTag(null);
        this.discountView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.skuView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the buy button uses this listener, and it is attached on a full rebind.
        mClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Uses model and detail as they are at click time. Only model is null-checked, so once model
     * is set, detail must be set before a click.
     */
    @Override
    public final void onItemClick(int ItemIndex, View view) {
        // model
        VipPlansFragment model = this.model;
        // detail
        PriceItem detail = this.detail;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            boolean modelSelected = model.initialized;
            java.lang.String modelInput = model.getInputText();
            // The CoinItem is built from the constant 2, the sku id, title and price of detail,
            // then the fragment's initialized flag and its current input text, in that order.
            CoinItem coinItem = new CoinItem(
                    2,
                    detail.getSkuId(),
                    detail.getTitle(),
                    detail.getPrice(),
                    modelSelected,
                    modelInput
            );
            model.providerCallback.setupPurchases(coinItem);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 111 :
                setModel((VipPlansFragment) variable);
                return true;
            case 112 :
                setDetail((PriceItem) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is in no mask of executeBindings, so a new model changes no view.
     */
    @Override
    public void setModel(VipPlansFragment Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setDetail(PriceItem Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // detail
        PriceItem detail = this.detail;
        // detail.discountPercent + "%"
        java.lang.String detailDiscountPercentString = null;
        // detail.priceThousands
        java.lang.String detailPriceThousands = null;
        // detail.priceRemainder
        java.lang.String detailPriceRemainder = null;
        // detail.title
        java.lang.String detailTitle = null;
        // detail.originalPriceFormatted
        java.lang.String detailOriginalPriceFormatted = null;
        // detail != null ? VISIBLE : GONE
        int detailModelVISIBLEModelGONE = 0;
        // detail.discountPercent > 0 ? VISIBLE : GONE
        int detailDiscountPercentInt0ModelVISIBLEModelGONE = 0;

        // 0x6 is detail or full rebind; a null detail hides mboundView1 and leaves the discount at
        // 0, which also hides the discount views.
        if ((dirtyFlags & 0x6L) != 0) {
                // detail != null
                boolean detailJavaLangObjectNull = (detail) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(detailJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // detail.discountPercent
            int detailDiscountPercent = 0;
            if (detailJavaLangObjectNull) {
                detailPriceThousands = detail.getPriceThousands();
                detailPriceRemainder = detail.getPriceRemainder();
                detailDiscountPercent = detail.getDiscountPercent();
                detailTitle = detail.getTitle();
                detailOriginalPriceFormatted = detail.getOriginalPriceFormatted();
            }

            // For example, a detail with discountPercent 15 shows mboundView1, mboundView7 and the
            // original price, and hands "15" and "%" to StringFormat.concat; a discount of 0 or
            // less hides the last two.
            detailModelVISIBLEModelGONE = ((detailJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            // detail.discountPercent > 0
            boolean detailDiscountPercentInt0 = (detailDiscountPercent) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(detailDiscountPercentInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            detailDiscountPercentInt0ModelVISIBLEModelGONE = ((detailDiscountPercentInt0) ? (View.VISIBLE) : (View.GONE));
            detailDiscountPercentString = StringFormat.concat(String.valueOf(detailDiscountPercent), "%");
        }

        // 0x4 appears only in this mask, so the listener is set on the first pass and after each
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buyButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.discountView, detailDiscountPercentString);
                TextViewBindingAdapter.setText(this.titleView, detailTitle);
                this.mboundView1.setVisibility(detailModelVISIBLEModelGONE);
                this.mboundView7.setVisibility(detailDiscountPercentInt0ModelVISIBLEModelGONE);
                // The price is split across two views: the thousands part goes to priceView and
                // the remainder to skuView.
                TextViewBindingAdapter.setText(this.priceView, detailPriceThousands);
                TextViewBindingAdapter.setText(this.originalPriceView, detailOriginalPriceFormatted);
                this.originalPriceView.setVisibility(detailDiscountPercentInt0ModelVISIBLEModelGONE);
                TextViewBindingAdapter.setText(this.skuView, detailPriceRemainder);
        }
    }
}
