/*
 * Puts the root view of one prebuilt binding into a RecyclerView as its only item.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SingleBindingAdapter extends RecyclerView.Adapter {
    /**
     * Every holder wraps this binding's root, so it must be set before the RecyclerView asks for a
     * holder.
     */
    public ViewDataBinding binding;

    public SingleBindingAdapter(ViewDataBinding bindings) {
        this.binding = bindings;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SingleBindingViewHolder viewHolder = (SingleBindingViewHolder) holder;
        // Marking the only row non-recyclable keeps its holder out of RecyclerView's pool. A
        // second holder would need the same root view, and a view can have only one parent.
        viewHolder.setIsRecyclable(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleBindingViewHolder(binding);
    }

    public static class SingleBindingViewHolder extends RecyclerView.ViewHolder {
        public SingleBindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
