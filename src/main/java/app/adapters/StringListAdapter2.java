/*
 * Shows a list of strings in game_info_screenshot_item rows, binding each string as the row's
 * title. All holders share one ImageOptions built in the constructor, which the bind step passes
 * in as the status.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleStatusPairBinding;
import app.billing.model.ImageOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter2 extends RecyclerView.Adapter {
    public final List<String> items;
    public final ImageOptions options;

    public StringListAdapter2() {
        items = new ArrayList<>();
        // The Glide RequestOptions center-crop each image to fill its view and skip the memory
        // cache, while DiskCacheStrategy.AUTOMATIC lets Glide decide what to keep on disk for each
        // source.
        options = new ImageOptions(0, 0, DiskCacheStrategy.AUTOMATIC, new RequestOptions().centerCrop().skipMemoryCache(true), null);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringHolder itemHolder = (StringHolder) holder;
        String item = items.get(position);
        // Both values are applied in one pass by executePendingBindings, so the row is complete
        // before it is drawn.
        itemHolder.binding.setStatus(itemHolder.options);
        itemHolder.binding.setTitle(item);
        itemHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TitleStatusPairBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.game_info_screenshot_item, parent, false);
        return new StringHolder(binding, options);
    }

    public static class StringHolder extends RecyclerView.ViewHolder {
        public final TitleStatusPairBinding binding;
        public final ImageOptions options;

        public StringHolder(TitleStatusPairBinding binding, ImageOptions options) {
            super(binding.getRoot());
            this.binding = binding;
            this.options = options;
        }
    }
}
