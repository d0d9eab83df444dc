/*
 * Binds paged UserProfile items to PairBinding rows. The shared ImageOptions go onto the primary
 * model once, when a row is created, and the profile goes onto the secondary model on every bind.
 * The TrickStatsCallbacks given to the constructor is stored on each holder.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PairBinding;
import app.billing.model.ImageOptions;
import app.billing.model.UserProfile;
import androidx.paging.PagedListAdapter;
import app.trick.stats.TrickStatsCallbacks;
import com.zenlavio.console.adUtils.ClickHandler;

/**
 * Paged list of UserProfile rows; UserProfile.CREATOR is handed to PagedListAdapter.
 */
public class ModelListAdapter extends PagedListAdapter {
    public ImageOptions options;
    public TrickStatsCallbacks clickHandler;

    public ModelListAdapter(TrickStatsCallbacks clickHandler) {
        super(UserProfile.CREATOR);
        this.options = ImageOptions.defaults();
        this.clickHandler = clickHandler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModelViewHolder viewHolder = (ModelViewHolder) holder;
        // Items come from the current paged list through getItem, which may yield null for a
        // position that is not loaded yet.
        UserProfile item = (UserProfile) getItem(position);

        viewHolder.binding.setSecondaryModel(item);
        // A new handler per bind ties the click to the profile currently bound to this recycled
        // holder.
        viewHolder.binding.getRoot().setOnClickListener(new ClickHandler(viewHolder, item));

        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PairBinding binding = (PairBinding) DataBindingUtil.inflate(inflater, 2131558678, parent, false, null);
        // Set here rather than in onBindViewHolder because the options are identical for every
        // row.
        binding.setPrimaryModel(options);
        return new ModelViewHolder(binding, clickHandler);
    }

    public static class ModelViewHolder extends RecyclerView.ViewHolder {
        public PairBinding binding;
        public TrickStatsCallbacks clickHandler;

        public ModelViewHolder(@NonNull PairBinding binding, TrickStatsCallbacks clickHandler) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickHandler = clickHandler;
        }
    }
}
