/*
 * Displays paged PromoItem records in ThreeTextBinding rows with no click handling. The shared
 * default ImageOptions are set once per created row, and only the model changes on bind.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.model.ImageOptions;
import app.billing.model.PromoItem;
import app.binding.ThreeTextBinding;
import androidx.paging.PagedListAdapter;

public class RecordListAdapter extends PagedListAdapter {
    public final ImageOptions options;

    public RecordListAdapter() {
        super(PromoItem.CREATOR);
        this.options = ImageOptions.defaults();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        // The cast accepts null, which getItem returns for a position not yet loaded; that null is
        // then passed to setModel.
        PromoItem item = (PromoItem) getItem(position);
        viewHolder.binding.setModel(item);
        viewHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ThreeTextBinding binding = (ThreeTextBinding) DataBindingUtil.inflate(inflater, 2131558540, parent, false, null);
        // Identical for every row, so it is set at creation instead of on each bind.
        binding.setItem(options);
        return new RecordViewHolder(binding);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public final ThreeTextBinding binding;

        public RecordViewHolder(@NonNull ThreeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
