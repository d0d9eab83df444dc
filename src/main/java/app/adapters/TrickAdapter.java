/*
 * Lists tricks as label rows showing each trick's name, with its id in the count slot.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LabelBinding;
import com.zenlavio.console.object.Trick;

import java.util.ArrayList;
import java.util.List;

public class TrickAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaceable. A null list counts as empty, and a caller that replaces the list
     * must notify the adapter.
     */
    public List<Trick> tricks = new ArrayList<>();

    @SuppressWarnings({"ConstantConditions", "NullableProblems"})
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final LabelBinding binding = (LabelBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), 2131558575, parent, false, null);
        return new TrickViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrickViewHolder viewHolder = (TrickViewHolder) holder;
        Trick trick = tricks.get(position);
        viewHolder.binding.setLabel(trick.getTrickName());
        // The count slot shows the trick's id, not a tally.
        viewHolder.binding.setCount(trick.getId());
        // Applies the name and id at once, before the row is drawn.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return tricks != null ? tricks.size() : 0;
    }

    public static class TrickViewHolder extends RecyclerView.ViewHolder {
        public final LabelBinding binding;

        public TrickViewHolder(LabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
