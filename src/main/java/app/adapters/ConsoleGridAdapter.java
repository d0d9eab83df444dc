/*
 * Shows Console objects from a plain list as grid cells. The constructor builds one ImageOptions
 * with a center-crop plus rounded-corner transform and automatic disk caching, and every holder
 * keeps that same object. Each bind sets the console and the options on the cell's binding and
 * flushes it immediately.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.object.Console;

import app.binding.ConsoleBinding;
import app.billing.model.ImageOptions;
import app.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsoleGridAdapter extends Adapter<ConsoleGridAdapter.ConsoleGridViewHolder> {

    /**
     * Filled by callers. getItemCount reads its size directly, so callers must notify the adapter
     * after changing the list, or the RecyclerView and the list fall out of step.
     */
    public final List<Console> consoles = new ArrayList<>();
    public final ImageOptions placeholderOptions;

    public ConsoleGridAdapter() {
        super();

        // Center-cropped image with rounded corners
        RequestOptions options = new RequestOptions()
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(DimensionUtil.dpToPx(6))
                );

        // Glide applies the transforms above in the order listed, cropping the image to the view
        // first and rounding the corners afterwards. The 6 dp radius is first converted to pixels
        // by DimensionUtil.dpToPx. The same resource value is passed as both of the first two
        // arguments.
        placeholderOptions = new ImageOptions(
                2131230883, 2131230883, DiskCacheStrategy.AUTOMATIC, options, null
        );
    }

    @Override
    public int getItemCount() {
        return consoles != null ? consoles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ConsoleGridViewHolder holder, int position) {
        Console console = consoles.get(position);

        holder.binding.setConsole(console);
        // The options are set on every bind, although each holder carries the same object built
        // once in the constructor.
        holder.binding.setItem(holder.options);

        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ConsoleGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ConsoleBinding binding = (ConsoleBinding) DataBindingUtil.inflate(inflater, 2131558450, parent, false);

        return new ConsoleGridViewHolder(binding, placeholderOptions);
    }

    /**
     * Holds one console cell of the grid.
     */
    public static class ConsoleGridViewHolder extends ViewHolder {
        public final ConsoleBinding binding;
        public final ImageOptions options;

        public ConsoleGridViewHolder(ConsoleBinding binding, ImageOptions placeholder) {
            super(binding.getRoot());

            this.binding = binding;
            this.options = placeholder;
        }
    }
}
