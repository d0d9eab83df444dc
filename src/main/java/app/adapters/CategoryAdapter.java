/*
 * Displays paged PaymentRecord entries in a RecyclerView, one inflated header-style row per
 * record. Each row's binding gets the shared ImageOptions once, when the holder is created, and
 * gets the record itself on every bind. A recycled row therefore keeps its options and only swaps
 * the record and the click listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ItemHeaderBinding;
import app.billing.model.ImageOptions;
import app.billing.model.PaymentRecord;

import com.zenlavio.console.activity.main.ActionClickListener;

public class CategoryAdapter extends androidx.paging.PagedListAdapter {

    /**
     * Default image options shared by the rows. They are set in the constructor and handed to each
     * binding in onCreateViewHolder, so reassigning the field later only affects rows created
     * afterwards.
     */
    public ImageOptions options;


    public CategoryAdapter() {
        // PaymentRecord.CREATOR is passed as the item callback that paging uses to compare old and
        // new lists when it computes updates.
        super(PaymentRecord.CREATOR);

        this.options = ImageOptions.defaults();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryViewHolder cvh = (CategoryViewHolder) holder;

        PaymentRecord item = (PaymentRecord) getItem(position);

        cvh.binding.setOwner(item);

        // Pending bindings are flushed right away so the row shows the new record now rather than
        // on the next frame. A fresh ActionClickListener is attached on each bind so a click
        // refers to the record currently at this position.
        cvh.binding.executePendingBindings();
        cvh.binding.getRoot().setOnClickListener(new ActionClickListener(item));

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemHeaderBinding binding = DataBindingUtil.inflate(
                inflater, 2131558473, parent, false, null
        );

        binding.setItem(options);

        return new CategoryViewHolder(binding);
    }

    public static class CategoryViewHolder extends ViewHolder {
        public static final int TYPE_CATEGORY = 0;

        public ItemHeaderBinding binding;

        public CategoryViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
