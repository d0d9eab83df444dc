/*
 * Turns the entry at a position into an id and a view type, and a view type into a holder with the
 * matching layout, for both trick adapters. Entries are read by casting the item source to
 * WrappedCallback, so the source passed in must be one. One ImageOptions and one NativeAdAdmob are
 * made per delegate and shared by every holder it builds. Trick rows get a TrickViewHolder that
 * binds the trick and sets a click listener, while ad rows get ad holders given an
 * ItemStateCallback over the card binding.
 */
package app.adapter;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.NativeAdAdmob;
import com.zenlavio.console.object.Trick;

import app.binding.BaseNativeAdBinding;
import app.binding.RatingCardBinding;
import app.binding.TrickBinding;

import app.billing.model.ImageOptions;

import app.ads.AdEntry;

import app.adapters.ClickDispatcher;

import ui.holder.AdHolder2;
import ui.holder.BaseHolder;
import ui.holder.NativeAdHolder;
import ui.holder.TypedHolder;

import gamelist.adapter.ItemSource;

import app.dispatch2.WrappedCallback;

import ui.ViewScaler;

import callback.Callback;

public class TrickAdapterDelegate {


    /**
     * Source of entries by position; getItemId and getItemViewType cast it to WrappedCallback
     * before reading.
     */
    public final ItemSource<AdEntry<Trick>> holderRegistry;
    public final Callback<Trick> selection;
    public final boolean showFlag;
    public final float scale;
    public final NativeAdAdmob nativeAd;

    public final ImageOptions imageOptions;

    public TrickAdapterDelegate(LifecycleOwner lifecycleOwner, float scale, Callback<Trick> selection, boolean showFlag, ItemSource<AdEntry<Trick>> holderRegistry) {
        // The same placeholder drawable fills both image slots, with resource disk caching and a
        // center-crop transform; every inflated binding receives this one instance.
        imageOptions = new ImageOptions(R.drawable.p_ic_placeholder, R.drawable.p_ic_placeholder, DiskCacheStrategy.RESOURCE, new RequestOptions().transform(new CenterCrop()), null);
        this.selection = selection;
        nativeAd = new NativeAdAdmob(lifecycleOwner);
        this.holderRegistry = holderRegistry;
        this.scale = scale;
        this.showFlag = showFlag;
    }

    public long getItemId(int position) {
        AdEntry entry = (AdEntry) ((WrappedCallback) holderRegistry).getItem(position);
        // Every missing entry gets id 0.
        return entry != null ? entry.getId() : 0;
    }

    public int getItemViewType(int position) {
        AdEntry entry = (AdEntry) ((WrappedCallback) holderRegistry).getItem(position);
        // A missing entry yields -1, which createViewHolder maps to the plain trick layout.
        return entry != null ? entry.getLayoutId() : -1;
    }

    public BaseHolder<Trick> createViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;

        switch (viewType) {

            // These four view types share the trick_item_ad layout and an AdHolder2 given an
            // ItemStateCallback that reports the card's selected flag.
            case 30111:
            case 30200:
            case 30204:
            case 30205: {
                RatingCardBinding viewBinding = (RatingCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.trick_item_ad, parent, false, null);
                viewBinding.setItem(imageOptions);

                holder = AdHolder2.create(viewType, (RatingCardBinding) viewBinding, new ItemStateCallback(viewBinding, 0), R.layout.trick_item_ad);

                break;
            }
            // Builds a plain trick row, also used for positions whose entry was missing.
            case -1: {
                TrickBinding itemBinding = (TrickBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558668, parent, false, null);
                itemBinding.setStatus(imageOptions);
                holder = new TrickViewHolder(itemBinding, selection, showFlag);
                break;

            }

            // These two view types build a wide native ad holder around the ad binding's content
            // card, using the shared NativeAdAdmob.
            case 30113:
            case 30114: {
                BaseNativeAdBinding adBinding = (BaseNativeAdBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558670, parent, false, null);
                adBinding.contentView.setItem(imageOptions);
                holder = NativeAdHolder.createWide(adBinding, nativeAd, adBinding.contentView, adBinding.nativeAdView, new ItemStateCallback(adBinding.contentView, 1));

                break;
            }

            default:
                // Any other view type returns null here, before the scaling step.
                return null;
        }
        // The scale only decides whether to shrink; the factor applied is always 0.8, so scales of
        // 0.5 and 0.9 give the same size, and 1.0 or more leaves views as inflated.
        if (scale < 1.0f) {
            ViewScaler.scale(parent.getContext(), holder.itemView.getRootView(), 0.8f);
        }


        return holder;
    }


    /**
     * Holder for a trick row; the flag is set once when the holder is created, not on each bind.
     */
    public static class TrickViewHolder extends TypedHolder<Trick, TrickBinding> {

        public final Callback<Trick> selection;

        public TrickViewHolder(TrickBinding viewDataBinding, Callback<Trick> selection, boolean shouldShowFlag) {
            super(viewDataBinding);
            viewDataBinding.setFlag(shouldShowFlag);
            this.selection = selection;
        }

        @Override
        public void bind(AdEntry<Trick> entry) {
            TrickBinding binding = (TrickBinding) itemBinding;

            binding.setTrick(entry.ad);
            // Forces the binding to apply now, so a recycled row shows the new trick before it is
            // drawn.
            binding.executePendingBindings();
            // A new listener on each bind ties clicks to the entry now shown rather than one from
            // an earlier position.
            binding.getRoot().setOnClickListener(new ClickDispatcher(this, entry));


        }
    }
}
