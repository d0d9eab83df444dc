/*
 * Pages AdEntry items that wrap either a wallpaper or an ad slot, choosing a row layout from each
 * entry's layout id. Unloaded positions and entries with layout id -1 get a wallpaper row. The
 * listed ad layout ids get ad rows whose visibility is checked through FlagChecker or
 * BannerFlagChecker, and the two native ad layouts share one NativeAdAdmob tied to the given
 * lifecycle owner. Binding is delegated to each BaseHolder's bind method, and the same rounded,
 * center-cropped ImageOptions are handed to every row type.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.NativeAdAdmob;
import com.zenlavio.console.helper.VisibilityTextWatcher;
import com.zenlavio.console.object.Wallpaper;

import app.ads.AdEntry;
import app.billing.model.ImageOptions;
import app.binding.ConstraintBinding;
import app.binding.NativeAdBinding6;
import app.binding.NativeAdItemBinding;
import app.binding.ShopItemBinding;
import app.binding.WallpaperBinding;
import callback.Callback;
import androidx.paging.PagedListAdapter;
import app.util.DimensionUtil;
import ui.holder.AdHolder2;
import ui.holder.BaseHolder;
import ui.holder.NativeAdHolder;
import ui.holder.TypedHolder;

public class WallpaperAdapter extends PagedListAdapter {
    public final NativeAdAdmob adHelper;
    public final ImageOptions placeholderOptions;
    public final Callback<Wallpaper> clickHandler;

    public WallpaperAdapter(androidx.lifecycle.LifecycleOwner owner, Callback<Wallpaper> listener) {
        super(Wallpaper.holderFactory);
        // Glide applies the transforms in order: it center-crops first, then rounds the corners by
        // 4dp converted to pixels.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimensionUtil.dpToPx(4)));
        this.placeholderOptions = new ImageOptions(R.drawable.ic_console, R.drawable.ic_console, DiskCacheStrategy.AUTOMATIC, options, null);
        this.clickHandler = listener;
        // One helper for the whole adapter, shared by every native ad holder it creates.
        this.adHelper = new NativeAdAdmob(owner);
    }

    @Override
    public long getItemId(int position) {
        AdEntry<Wallpaper> item = (AdEntry<Wallpaper>) getItem(position);
        // An unloaded position reports id 0.
        return item != null ? item.getId() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        AdEntry<Wallpaper> item = (AdEntry<Wallpaper>) getItem(position);
        // An unloaded position returns -1, which selects the wallpaper layout in
        // onCreateViewHolder, so placeholder rows are created as wallpaper rows.
        return item != null ? item.getLayoutId() : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseHolder viewHolder = (BaseHolder) holder;
        AdEntry<Wallpaper> item = (AdEntry<Wallpaper>) getItem(position);

        // Unloaded positions are not bound; each holder type does its own binding from the entry.
        if (item != null)
            viewHolder.bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater;
        ConstraintBinding binding;

        switch (viewType) {
            case -1:
                inflater = LayoutInflater.from(parent.getContext());
                WallpaperBinding wallpaperBinding = (WallpaperBinding) DataBindingUtil.inflate(inflater, 2131558701, parent, false, null);
                wallpaperBinding.setStatus(placeholderOptions);
                holder = new WallpaperViewHolder(wallpaperBinding, clickHandler);
                break;
            // These three view types share the standard ad layout, and its visibility check reads
            // the binding's flag.
            case 30200:
            case 30204:
            case 30111:
                inflater = LayoutInflater.from(parent.getContext());
                binding = (ConstraintBinding) DataBindingUtil.inflate(inflater, R.layout.wallpaper_item_ad, parent, false, null);
                binding.setItem(placeholderOptions);
                // Pushes the placeholder options into the views before the holder is created.
                binding.executePendingBindings();
                holder = AdHolder2.create(viewType, binding, new FlagChecker(binding, 0), R.layout.wallpaper_item_ad);
                break;
            // These three view types share the wide ad layout, and its visibility check reads the
            // binding's selected flag.
            case 30201:
            case 30205:
            case 30112:
                inflater = LayoutInflater.from(parent.getContext());
                ShopItemBinding binding2 = (ShopItemBinding) DataBindingUtil.inflate(inflater, R.layout.wallpaper_item_ad_wide, parent, false, null);
                binding2.setItem(placeholderOptions);
                holder = AdHolder2.create(viewType, binding2, new BannerFlagChecker(binding2, 0), R.layout.wallpaper_item_ad_wide);
                break;
            case 30114:
                inflater = LayoutInflater.from(parent.getContext());
                NativeAdBinding6 adBinding6 = (NativeAdBinding6) DataBindingUtil.inflate(inflater, 2131558705, parent, false, null);
                adBinding6.bannerInclude.setItem(placeholderOptions);

                // ConstraintSet copies the included banner's constraints and changes only the
                // icon's width-to-height ratio to 2:.85. The set must be applied back to the
                // layout for the change to take effect.
                ConstraintSet set = new ConstraintSet();
                set.clone(adBinding6.bannerInclude.rootLayout);
                set.getConstraint(adBinding6.bannerInclude.icon.getId()).layout.dimensionRatio = "2:.85";
                set.applyTo(adBinding6.bannerInclude.rootLayout);

                TextView label = adBinding6.bannerInclude.label;
                // The watcher is given the same label view it observes.
                label.addTextChangedListener(new VisibilityTextWatcher(label));
                // Compact native holder, built from the outer binding, the included banner and the
                // ad view; the checker gets kind 1 but returns the same selected flag as kind 0.
                holder = NativeAdHolder.createCompact(adBinding6, adHelper, adBinding6.bannerInclude, adBinding6.adView, new BannerFlagChecker(adBinding6.bannerInclude, 1));
                break;
            case 30113:
                inflater = LayoutInflater.from(parent.getContext());
                NativeAdItemBinding adItemBinding = (NativeAdItemBinding) DataBindingUtil.inflate(inflater, 2131558704, parent, false, null);
                adItemBinding.constraint.setItem(placeholderOptions);

                TextView advert = adItemBinding.constraint.labelView;
                advert.addTextChangedListener(new VisibilityTextWatcher(advert));

                // Wide native holder, whose visibility is checked through the constraint binding's
                // flag.
                holder = NativeAdHolder.createWide(adItemBinding, adHelper, adItemBinding.constraint, adItemBinding.adView, new FlagChecker(adItemBinding.constraint, 1));
                break;
        }

        return holder;
    }

    /**
     * Wallpaper row holder that keeps the click callback passed in from the adapter.
     */
    public static class WallpaperViewHolder extends TypedHolder<Wallpaper, WallpaperBinding> {
        public final Callback<Wallpaper> clickHandler;

        public WallpaperViewHolder(WallpaperBinding binding, Callback<Wallpaper> clickHandler) {
            super(binding);
            this.clickHandler = clickHandler;
        }

        @Override
        public void bind(AdEntry<Wallpaper> adEntry) {
            // The wallpaper is read from the entry's ad field.
            Wallpaper model = adEntry.ad;

            ((WallpaperBinding) itemBinding).setWallpaper(model);
            // A new dispatcher per bind ties the click to the wallpaper currently shown in this
            // holder.
            itemBinding.getRoot().setOnClickListener(new ClickDispatcher(this, model));
            // Pushes the bound values onto the views now, so a reused row never shows the previous
            // wallpaper.
            itemBinding.executePendingBindings();
        }
    }
}
