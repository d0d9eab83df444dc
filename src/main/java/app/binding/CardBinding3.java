/*
 * Binds a promo card: a promo item supplies an image URL, a title and content text, image options
 * steer how the image loads, and a click on the card opens the item's link. Each setter stores its
 * variable, sets its dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views those bits cover. The card's click listener
 * routes through ItemClickListener back into onItemClick.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.ImageOptions;
import app.billing.model.PromoItem;
import com.zenlavio.console.customView.TextViewL11n;
import ui.click.ItemClickListener;
import view.media.ImageLoader;

public class CardBinding3 extends ThreeTextBinding implements ItemClickListener.Callback {
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 4, and every
     * read and write of it happens while holding this object's lock.
     */
    public long dirtyFlags = -1;
    public final CardView card;
    public final View.OnClickListener clickListener;

    public CardBinding3(DataBindingComponent bindingComponent, View view) {
        // Collects the layout's four views into an array indexed as the private constructor
        // expects: 0 card, 1 icon, 2 second text, 3 first text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private CardBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextViewL11n) bindings[3], (TextViewL11n) bindings[2]);
        this.iconView.setTag((Object) null);
        this.firstTextView.setTag((Object) null);
        this.card = (CardView) bindings[0];
        this.card.setTag((Object) null);
        this.secondTextView.setTag((Object) null);
        // Tagging the root with this binding lets the library look the binding up from the view
        // later.
        view.setTag(R.id.dataBinding, this);
        // Id 1 comes back as the first argument of onItemClick. One listener instance serves every
        // bind.
        this.clickListener = new ItemClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills all views and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 57 selects the image options and 88 the promo item. Any other id returns false, so
        // the caller knows the variable is not handled here.
        if (57 == i) {
            setItem((ImageOptions) obj);
        } else if (88 != i) {
            return false;
        } else {
            setModel((PromoItem) obj);
        }
        return true;
    }

    @Override
    public void setItem(ImageOptions imageOptions) {
        this.objectModel = imageOptions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void setModel(PromoItem promoItem) {
        this.itemModel = promoItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    // Dirty bits: 1 image options, 2 promo item, 4 all; visibility 8 hides an empty view.
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageOptions imageOptions = this.objectModel;
        PromoItem promoItem = this.itemModel;
        String content = null;
        String thumbUrl;
        int contentVisibility;
        int iconVisibility;
        String title;
        // Mask 7 covers bits 1, 2 and 4. The thumbnail URL is read on any change because the image
        // load depends on both the URL and the options.
        if ((j & 7) != 0) {
            if (promoItem != null) {
                thumbUrl = promoItem.getThumbUrl();
            } else {
                thumbUrl = null;
            }
            long j3 = j & 6;
            contentVisibility = 8;
            // Only a change to the promo item or a full refresh (mask 6) recomputes visibilities.
            // When only the image options change, text and visibility are left alone.
            if (j3 != 0) {
                boolean hasThumb = !TextUtils.isEmpty(thumbUrl);
                if (j3 != 0) {
                    j |= hasThumb ? 16 : 8;
                }
                // A null thumbnail URL gives 8 and hides the icon; a non-empty one gives 0 and
                // shows it.
                iconVisibility = hasThumb ? 0 : 8;
            } else {
                iconVisibility = 0;
            }
            long j4 = j & 6;
            if (j4 != 0) {
                if (promoItem != null) {
                    title = promoItem.getTitle();
                    content = promoItem.getContent();
                } else {
                    title = null;
                }
                // Example: content "Sale" gives visibility 0, while null content leaves the preset
                // 8 and hides the first text view.
                boolean hasContent = !TextUtils.isEmpty(content);
                if (j4 != 0) {
                    j |= hasContent ? 64 : 32;
                }
                if (hasContent) {
                    contentVisibility = 0;
                }
            } else {
                title = null;
                contentVisibility = 0;
            }
        } else {
            title = null;
            thumbUrl = null;
            contentVisibility = 0;
            iconVisibility = 0;
        }
        // The promo content goes to the first text view and the title to the second.
        if ((j & 6) != 0) {
            this.iconView.setVisibility(iconVisibility);
            TextBindingAdapter.setText(this.firstTextView, content);
            this.firstTextView.setVisibility(contentVisibility);
            TextBindingAdapter.setText(this.secondTextView, title);
        }
        if ((j & 7) != 0) {
            // This runs on any change, so new image options reload the current URL even when the
            // promo item is unchanged.
            ImageLoader.load(this.iconView, thumbUrl, imageOptions, false);
        }
        if ((j & 4) != 0) {
            // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass
            // and after a full refresh, not on every item change.
            this.card.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter's bit has not yet been consumed by executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // With no promo item bound the click is ignored; otherwise the item opens its link using
        // the root view's context.
        PromoItem promoItem = this.itemModel;
        boolean z = promoItem != null;
        if (z) {
            promoItem.openLink(getRoot().getContext());
        }
    }
}
