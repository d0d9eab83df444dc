/*
 * Shows a list of ad entries in a RecyclerView and picks one of three bound layouts from each
 * entry's own layout id. getItemViewType returns that id, and onCreateViewHolder gets it back,
 * inflates the matching binding, gives it the shared image options and wraps it in a holder.
 * onBindViewHolder then hands the entry to that holder's bind. Every binding gets the one
 * ImageOptions instance and every native-ad holder gets the one NativeAdAdmob helper, both built
 * in the constructor. For image and native rows, visibility is read from a binding's checked field
 * through CheckedFlagSource.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEntry;
import app.binding.ImageBaseBinding;
import app.binding.ItemBaseBinding;
import app.binding.NativeAdBindingBase;
import callback.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.adUtils.BindingClickHandler;
import com.zenlavio.console.adUtils.NativeAdAdmob;
import ui.holder.AdHolder2;
import ui.holder.BaseHolder;
import ui.holder.NativeAdHolder;
import ui.holder.TypedHolder;
import app.billing.model.AdvertisementItem;
import app.billing.model.ImageOptions;
import app.util.DimensionUtil;

/**
 * Rows come from the inherited items list, which this adapter reads but never changes itself.
 */
public class AdAwareAdapter extends BaseListAdapter<AdEntry<AdvertisementItem>, RecyclerView.ViewHolder> {
    /**
     * One instance, handed to every binding created in onCreateViewHolder.
     */
    public final ImageOptions adOptions;
    /**
     * Created once per adapter from the lifecycle owner and shared by every native-ad holder.
     */
    public final NativeAdAdmob adHelper;
    public final Callback<AdvertisementItem> listener;

    public AdAwareAdapter(LifecycleOwner lifecycleOwner, Callback<AdvertisementItem> listener) {
        super();
        // Glide applies these transforms in order: the image is first fitted inside the view, then
        // its corners are rounded with a radius of 7 dp converted to pixels.
        this.adOptions = new ImageOptions(2131230883, 2131230883, DiskCacheStrategy.AUTOMATIC,
                new RequestOptions().transform(new FitCenter(), new RoundedCorners(DimensionUtil.dpToPx(7))), null);
        this.listener = listener;
        this.adHelper = new NativeAdAdmob(lifecycleOwner);
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's layout id doubles as the view type. A null entry gets -1, which
        // onCreateViewHolder handles the same way as an entry whose id is -1.
        AdEntry<AdvertisementItem> adEntry = items.get(position);
        return adEntry != null ? adEntry.getLayoutId() : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder must be a BaseHolder of ads, or this cast throws
        // ClassCastException.
        final BaseHolder<AdvertisementItem> baseHolder = (BaseHolder<AdvertisementItem>) holder;
        baseHolder.bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1: {
                ItemBaseBinding binding = (ItemBaseBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558438, parent, false, null);
                binding.setStatus(this.adOptions);

                return new AdViewHolder(binding, listener);
            }
            // These four view types share one image layout and binding. The view type and the
            // layout id are both passed on to AdHolder2.create.
            case 30111:
            case 30200:
            case 30204:
            case 30205: {
                final ImageBaseBinding binding = (ImageBaseBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558439, parent, false, null);
                // The visibility source reads this binding's checked field each time it is asked.
                binding.setState(this.adOptions);
                return AdHolder2.create(viewType, binding,
                        new CheckedFlagSource(binding, 0), 2131558439);
            }
            // Native rows nest an image binding as adSlot. adSlot gets the shared options and its
            // checked field decides visibility, while nativeAdView and the shared adHelper go to
            // the compact holder.
            case 30113:
            case 30114: {
                NativeAdBindingBase binding = (NativeAdBindingBase) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558440, parent, false, null);
                binding.adSlot.setState(this.adOptions);
                return NativeAdHolder.createCompact(binding, this.adHelper,
                        binding.adSlot, binding.nativeAdView,
                        new CheckedFlagSource(binding.adSlot, 1));
            }
        }
        return null;
    }

    /**
     * Holder for the -1 view type. It keeps the adapter's listener next to its binding.
     */
    public static class AdViewHolder extends TypedHolder<AdvertisementItem, ItemBaseBinding> {
        public final Callback<AdvertisementItem> listener;

        public AdViewHolder(ItemBaseBinding binding, Callback<AdvertisementItem> callback) {
            super(binding);
            this.listener = callback;
        }

        @Override
        public void bind(AdEntry<AdvertisementItem> entry) {
            ItemBaseBinding binding = (ItemBaseBinding) this.itemBinding;
            binding.setItem(entry.ad);
            // executePendingBindings applies the new ad right away instead of on the next frame,
            // so the row shows this entry before it is drawn.
            binding.executePendingBindings();
            // A new handler is built on each bind so it carries the current entry and replaces the
            // one left from the row's earlier use.
            binding.getRoot().setOnClickListener(new BindingClickHandler(this, entry));
        }
    }
}
