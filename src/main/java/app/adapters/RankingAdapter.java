package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.R;
import com.zenlavio.console.object.RankingCat;

import app.binding.RankingCatBinding;
import app.billing.model.ImageOptions;
import app.util.DimensionUtil;
import androidx.paging.PagedListAdapter;

/**
 * @desc Acts as the underlying {@linkplain RecyclerView}'s {@linkplain PagedListAdapter} implementation
 * responsible for displaying data items as a visual input in its view holders.
 */
public class RankingAdapter extends PagedListAdapter {

    /**
     * Each holder builds its image options once, so binding an item reuses them instead of
     * building new ones.
     */
    public static class RankingHolder extends RecyclerView.ViewHolder {

        public final RankingCatBinding binding;
        public final ImageOptions options;

        /**
         * @param binding The inflated item binding of this view holder.
         */
        public RankingHolder(RankingCatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The image is fit-centered first, then rounded. The 6 dp corner radius is converted
            // to pixels for the device density.
            options = new ImageOptions(R.drawable.ic_square, R.drawable.ic_square,
                    DiskCacheStrategy.DATA,
                    new RequestOptions().transform(new FitCenter(),
                            new RoundedCorners(DimensionUtil.dpToPx(6))), null);
        }
    }

    public RankingAdapter() {
        super(RankingCat.parcelCreatorHelper);
    }

    /**
     * Binds the item at the given position to the view holder.
     *
     * @param holder   The {@link RecyclerView.ViewHolder} that should be updated.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RankingHolder instances.
        RankingHolder rankingHolder = (RankingHolder) holder;
        RankingCat object = (RankingCat) getItem(position);
        rankingHolder.binding.setRanking(object);
        rankingHolder.binding.setItem(rankingHolder.options);
        rankingHolder.binding.executePendingBindings();
    }

    /**
     * Inflates the item layout and wraps it in a new view holder.
     *
     * @param parent   The {@linkplain ViewGroup} the new view is inflated for.
     * @param viewType The view type of the new view.
     * @return A new {@linkplain RecyclerView.ViewHolder}.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        RankingCatBinding binding = RankingCatBinding.inflate
                (LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new RankingHolder(binding);
    }

}
