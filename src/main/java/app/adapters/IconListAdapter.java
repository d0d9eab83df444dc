/*
 * Shows an array of icon items in a RecyclerView, each inflated into an image-with-counter
 * binding. The constructor works out the shared image options (centre-cropped, square at the icon
 * control size) and two colours once. onCreateViewHolder hands these to every holder, and
 * onBindViewHolder picks each row's tint by comparing the fixed selectedIndex with that item's
 * count. The flag given at construction is written to a holder's binding once, when the holder is
 * created, not on each bind.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.R;

import app.binding.ImageCounterBinding;
import app.billing.model.ImageOptions;
import app.model3.IconItem;
import androidx.core.content.ContextCompat;

public class IconListAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    public final IconItem[] icons;

    public final int unselectedColor;
    public final int selectedColor;

    /**
     * Fixed for the adapter's lifetime; it is bound as the count of every row and compared with
     * each item's count.
     */
    public final int selectedIndex;

    public final boolean selectable;

    public final ImageOptions iconOptions;

    public IconListAdapter(Context context, IconItem[] icons, int selectedIndex, boolean allowsMultipleSelection) {
        this.icons = icons;
        int sizePx = context.getResources().getDimensionPixelSize(R.dimen.iconControlSize);

        RequestOptions options = new RequestOptions().centerCrop();
        // Both entries of the size array hold the same pixel value, so icons load as squares; a 48
        // px dimension gives {48, 48}.
        this.iconOptions = new ImageOptions(0, 0, DiskCacheStrategy.AUTOMATIC, options, new int[]{sizePx, sizePx});

        this.selectedIndex = selectedIndex;

        this.selectedColor = ContextCompat.getColor(context, R.color.colorSelected);
        this.unselectedColor = ContextCompat.getColor(context, R.color.colorOnSurface);
        // Kept as selectable and passed to each new holder as its binding flag.
        this.selectable = allowsMultipleSelection;
    }

    @Override
    public int getItemCount() {
        return icons != null ? icons.length : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder = (IconViewHolder) holder;

        IconItem item = icons[position];
        boolean locked = false;
        int actualIndex = selectedIndex;

        // Only items whose icon is a non-zero Integer get a tint; any other icon clears the
        // filter, which also removes a tint left over from a recycled row.
        if (item.getIcon() instanceof Integer && (int) item.getIcon() != 0) {
            // With selectedIndex 2, an item with count 2 gives locked true and the unselected
            // colour, while count 3 gives the selected colour.
            locked = actualIndex == item.getCount();
            viewHolder.binding.imageView.setColorFilter(locked ? viewHolder.unselectedColor : viewHolder.selectedColor);
        } else {
            viewHolder.binding.imageView.clearColorFilter();
        }

        viewHolder.binding.setModel(item);
        viewHolder.binding.setCount(actualIndex);
        viewHolder.binding.setItem(viewHolder.iconOptions);
        // Applies the binding now, so the recycled view shows this row's data before it is drawn.
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageCounterBinding binding = (ImageCounterBinding) DataBindingUtil.inflate(inflater, 2131558501, parent, false, null);
        // Holders share the adapter's options and colours, and bind reads them back from the
        // holder.
        return new IconViewHolder(binding, iconOptions, unselectedColor, selectedColor, selectable);
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public static final int tag = 0;
        public final ImageCounterBinding binding;
        public final int unselectedColor;
        public final int selectedColor;
        public final ImageOptions iconOptions;

        public IconViewHolder(@NonNull ImageCounterBinding binding, ImageOptions iconOptions, int unselectedColor, int selectedColor, boolean flag) {
            super(binding.getRoot());
            this.binding = binding;
            this.unselectedColor = unselectedColor;
            this.selectedColor = selectedColor;
            this.iconOptions = iconOptions;
            // Set only here, so a recycled holder keeps the same flag.
            this.binding.setFlag(flag);
        }
    }
}
