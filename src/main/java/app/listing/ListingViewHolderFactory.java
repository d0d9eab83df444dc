/*
 * Maps each list entry to a view type and builds the matching data-bound holder. itemIdAt and
 * itemTypeAt read entries from the data source, which must be a WrappedCallback. createViewHolder
 * inflates the layout for the type they returned, seeds it with the shared image options and wraps
 * it in an item, ad, interstitial or native-ad holder. A single NativeAdAdmob tied to the
 * lifecycle owner serves both native-ad holder kinds, and the two listeners reach only the plain
 * item holder.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ads.AdEntry;
import app.billing.model.ImageOptions;
import app.binding.CheckBinding;
import app.binding.ImageTextBinding5;
import app.binding.ItemCardBinding;
import app.binding.NativeAdBinding;
import app.binding.NativeAdBinding3;
import callback.Callback;
import app.model3.DetailItem;
import app.dispatch2.WrappedCallback;

import com.zenlavio.console.adUtils.ClickHandler;
import com.zenlavio.console.adUtils.NativeAdAdmob;

import gamelist.adapter.ItemSource;

import ui.holder.AdHolder2;
import ui.holder.BaseHolder;
import ui.holder.InterstitialHolder;
import ui.holder.NativeAdHolder;
import ui.holder.TypedHolder;

public class ListingViewHolderFactory<T extends DetailItem> {
    public final NativeAdAdmob nativeAds;
    public final boolean wrapContent;
    /**
     * The three option objects are built once per factory and shared by every holder it creates.
     */
    public final ImageOptions roundedOptions = ImageOptions.rounded(40);
    public final ImageOptions defaultOptions = ImageOptions.defaultRounded();
    public final ImageOptions centerCropOptions = ImageOptions.centerCropRounded();
    /**
     * Declared as ItemSource, but itemIdAt and itemTypeAt cast it to WrappedCallback, so any other
     * source fails with ClassCastException.
     */
    public final ItemSource<AdEntry<T>> dataSource;
    public final Callback<T> primaryListener;
    public final Callback<T> secondaryListener;

    public ListingViewHolderFactory(LifecycleOwner lifecycleOwner, boolean fullWidth, Callback<T> primaryListener, Callback<T> secondaryListener, ItemSource<AdEntry<T>> dataSource) {
        this.dataSource = dataSource;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.nativeAds = new NativeAdAdmob(lifecycleOwner);
        this.wrapContent = fullWidth;
    }

    public long itemIdAt(int position) {
        AdEntry<T> entry = (AdEntry<T>) ((WrappedCallback) dataSource).getItem(position);
        // Positions with no entry yet get id 0.
        return entry != null ? entry.getId() : 0L;
    }

    public int itemTypeAt(int position) {
        AdEntry<T> entry = (AdEntry<T>) ((WrappedCallback) dataSource).getItem(position);
        // A missing entry yields -1, which createViewHolder maps to the plain item layout.
        // Otherwise the entry's layout id doubles as the view type: for example, an entry
        // reporting 30112 gets an InterstitialHolder.
        return entry != null ? entry.getLayoutId() : -1;
    }


    public BaseHolder<T> createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types not matched by any case fall through to return null.
        switch (viewType) {
            case -1: {
                CheckBinding binding = inflate(parent, 2131558492);
                binding.setItem(defaultOptions);
                setWrapContentWidth(binding.getRoot());
                return new ItemViewHolder<>(binding, primaryListener, secondaryListener);
            }
            case 30111:
            case 30200:
            case 30204: {
                ImageTextBinding5 binding = inflate(parent, 2131558493);
                binding.setItem(defaultOptions);
                setWrapContentWidth(binding.getRoot());
                // The three types share one layout, and the view type itself is handed to
                // AdHolder2.create together with that layout id.
                return AdHolder2.create(viewType, binding, new RowFlagSupplier(binding, 0), 2131558493);
            }
            case 30112: {
                ItemCardBinding binding = inflate(parent, 2131558660);
                binding.setItem(roundedOptions);
                binding.setModel(centerCropOptions);
                // This card layout and the compact native one keep their inflated width; only row
                // layouts go through setWrapContentWidth.
                return new InterstitialHolder<>(binding, new ItemFlagSupplier(binding, 0));
            }
            case 30113: {
                NativeAdBinding binding = inflate(parent, 2131558496);
                binding.adItem.setItem(defaultOptions);
                setWrapContentWidth(binding.adItem.getRoot());
                // Type argument 1 here and 0 above make no difference to the supplier; both read
                // the selected flag of the given binding.
                return NativeAdHolder.createWide(binding, nativeAds, binding.adItem, binding.adView, new RowFlagSupplier(binding.adItem, 1));
            }
            case 30114: {
                NativeAdBinding3 binding = inflate(parent, 2131558661);
                binding.includedLayout.setItem(roundedOptions);
                binding.includedLayout.setModel(centerCropOptions);
                return NativeAdHolder.createCompact(binding, nativeAds, binding.includedLayout, binding.nativeAdView, new ItemFlagSupplier(binding.includedLayout, 1));
            }
        }
        return null;
    }

    private <B extends ViewDataBinding> B inflate(@NonNull ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // without adding it, and setWrapContentWidth depends on those params.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false, null);
    }

    public final void setWrapContentWidth(View view) {
        // With the flag off, the width from the layout file is kept.
        if (wrapContent) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        }
    }

    /**
     * Holder for plain items: binding shows the item, a click goes to a ClickHandler, and a long
     * click reaches secondaryListener through LongClickAdapterListener when that listener was
     * given.
     */
    public static class ItemViewHolder<T extends DetailItem> extends TypedHolder<T, CheckBinding> {
        public final Callback<T> primaryListener;
        public final Callback<T> secondaryListener;

        public ItemViewHolder(CheckBinding binding, Callback<T> primaryListener, Callback<T> secondaryListener) {
            super(binding);
            this.primaryListener = primaryListener;
            this.secondaryListener = secondaryListener;
        }
        @Override
        public void bind(AdEntry<T> entry) {
            CheckBinding binding = (CheckBinding) this.itemBinding;
            T item = entry.ad;
            binding.setData(item);
            // Listeners are replaced on every bind, so a reused holder acts on its current item.
            binding.getRoot().setOnClickListener(new ClickHandler(this, item));
            if (secondaryListener != null) {
                binding.getRoot().setOnLongClickListener(new LongClickAdapterListener(this, item));
            }
            // Applies the new data now rather than on the next frame, so the row is correct before
            // it is laid out.
            binding.executePendingBindings();

        }
    }

}
