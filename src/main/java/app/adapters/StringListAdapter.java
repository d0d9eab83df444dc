/*
 * Shows a list of strings as profile-style rows. The constructor builds one ImageOptions with 3 dp
 * rounded corners and automatic disk caching, and each binding gets it when its holder is created.
 * onBindViewHolder then only sets the name for the position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.binding.ProfileBinding;
import app.billing.model.ImageOptions;
import app.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends Adapter<ViewHolder> {
    public final ImageOptions imageOptions;

    /**
     * Filled by callers, who must notify the adapter after changing it, since the row count is
     * read straight from its size.
     */
    public final List<String> items = new ArrayList<String>();

    public StringListAdapter() {
        super();

        // DimensionUtil.dpToPx converts 3 dp to pixels, and Glide then rounds the corners with
        // that radius.
        RequestOptions options = new RequestOptions()
                .transform(
                        new RoundedCorners(DimensionUtil.dpToPx(3))
                );

        this.imageOptions = new ImageOptions(
                0,
                0,
                DiskCacheStrategy.AUTOMATIC,
                options, null
        );
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StringViewHolder svh = (StringViewHolder) holder;

        if (items != null) {
            String name = items.get(position);

            svh.binding.setName(name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ProfileBinding binding = DataBindingUtil.inflate(
                inflater, 2131558625, parent, false, null
        );

        // The options are set once per holder, so a rebind changes only the name.
        binding.setUser(imageOptions);

        return new StringViewHolder(binding);
    }


    public static class StringViewHolder extends ViewHolder {


        public final ProfileBinding binding;

        public StringViewHolder(@NonNull ProfileBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }


}
