/*
 * Drives a RecyclerView whose rows each come from a BindingItem. The item's layoutId doubles as
 * the view type, onCreateViewHolder() turns that type into an inflated data binding, and
 * onBindViewHolder() lets the item's binder fill it. Types -1 and -2 give fixed layouts. Any other
 * type inflates a list row whose nested RecyclerView is set up through AdHelper from digits of the
 * type.
 */
package app.binding2;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ads.AdHelper;
import app.binding.BooleanListBinding;
import app.binding.GuidelineBinding;
import app.binding.TitleBinding3;
import app.data.section.HomeSection;

import java.util.ArrayList;
import java.util.List;

/**
 * getItemViewType() returns each item's layoutId as the view type, and onCreateViewHolder() inflates a binding chosen by that
 * type.
 */
public class BindingAdapter extends RecyclerView.Adapter {

    /**
     * Keeps the binding a row was inflated with, so onBindViewHolder() can reach it again; the row
     * view itself is the binding's root.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;
        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Backs every position: getItemViewType() and onBindViewHolder() index into it directly, so a
     * position outside its range throws.
     */
    public final List<BindingItem> items = new ArrayList<>();

    public BindingAdapter() {
        new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder() returns only BindingViewHolder instances or
        // null.
        ViewDataBinding binding = ((BindingViewHolder) holder).binding;
        BindingItem item = items.get(position);
        // The item's binder runs before executePendingBindings() is called on the binding.
        item.binder.bind(binding);
        // Applies what the binder set right away instead of on the next frame, so a recycled row
        // does not briefly show the previous item's values.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // The type is the item's layoutId, so an item must use -1, -2 or a digit-encoded list
        // type; any other value is read as the latter.
        if (viewType == -1) {
            binding = (GuidelineBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558499, parent, false, null);
        } else if (viewType == -2) {
            binding = (TitleBinding3) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558500, parent, false, null);
        } else {
            // other view types carry the nested list's configuration in their digits
            int type = HomeSection.digitAt(viewType, 3);
            // Digit 5 goes first and digit 4 second in the array handed to AdHelper.setup().
            int[] creators = new int[] {
                    HomeSection.digitAt(viewType, 5),
                    HomeSection.digitAt(viewType, 4),
            };
            BooleanListBinding bind = (BooleanListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558627, parent, false, null);
            RecyclerView listView = bind.listView;
            bind.setEnabled(true);

            AdHelper.setup(parent.getContext(), listView, creators, type, false);
            // Only type 0 lists get an PagerSnapHelper attached.
            if (type == 0) {
                new PagerSnapHelper().attachToRecyclerView(listView);
            }
            binding = bind;
        }
        return binding != null ? new BindingViewHolder(binding) : null;
    }
}
