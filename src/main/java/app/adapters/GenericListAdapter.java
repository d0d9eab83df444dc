/*
 * Shows ListItem entries of type T from a plain list, using the same rating row layout as the
 * console list with default image options. Each holder sets up its binding once at creation:
 * default options, no listener, and checked set to true. Each bind then only swaps the item and
 * flushes the binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.RatingBinding;
import app.billing.model.ImageOptions;
import app.model3.ListItem;

import java.util.ArrayList;
import java.util.List;

public class GenericListAdapter<T extends ListItem> extends Adapter<ViewHolder> {


    public final ImageOptions defaultOptions = ImageOptions.defaults();

    /**
     * Callers fill this list directly and must notify the adapter after changing it.
     */
    public final List<T> items = new ArrayList<>();

    public GenericListAdapter() {

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GenericViewHolder cvh = (GenericViewHolder) holder;

        T item = items.get(position);

        cvh.binding.setProfile(item);
        cvh.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RatingBinding binding = DataBindingUtil.inflate(
                inflater, 2131558448, parent, false, null
        );

        return new GenericViewHolder(binding, defaultOptions);
    }

    public static class GenericViewHolder extends ViewHolder {

        public final RatingBinding binding;

        public GenericViewHolder(RatingBinding binding, ImageOptions defaultOptions) {
            super(binding.getRoot());

            // These values are the same for every row, so setting them once here avoids resetting
            // them on each bind.
            binding.setItem(defaultOptions);
            binding.setListener(null);
            binding.setChecked(true);

            this.binding = binding;
        }
    }


}
