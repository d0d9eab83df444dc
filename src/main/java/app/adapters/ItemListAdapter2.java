/*
 * Shows FAQ Answer entries as text rows or image rows. getItemViewType maps each answer to type 11
 * for text or 10 for image, onCreateViewHolder picks the matching layout, and onBindViewHolder
 * casts the binding to the class that layout produces. All holders share one ImageOptions.plain()
 * instance made in the constructor.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextBinding;
import app.binding.TitleStatusBinding;
import app.billing.model.ImageOptions;
import app.faq3.Answer;

import com.zenlavio.console.R;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter2 extends RecyclerView.Adapter {
    public final List<Answer> items;
    public final ImageOptions options;

    public ItemListAdapter2() {
        items = new ArrayList<>();
        options = ImageOptions.plain();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Answer answer = items.get(position);
        // isText is checked first, so an answer that reports both text and image is treated as
        // text.
        if (answer.isText()) return 11;
        if (answer.isImage()) return 10;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemListHolder itemHolder = (ItemListHolder) holder;
        Answer item = items.get(position);
        // These branches repeat the checks of getItemViewType in the same order, so each cast
        // matches the layout that was inflated for that type.
        if (item.isText()) {
            TextBinding dataBinding = (TextBinding) itemHolder.binding;
            dataBinding.setText(item.getContent());
        } else if (item.isImage()) {
            TitleStatusBinding dataBinding = (TitleStatusBinding) itemHolder.binding;
            // For an image answer, the content is passed as the binding's title and the shared
            // options as its status.
            dataBinding.setTitle(item.getContent());
            dataBinding.setStatus(itemHolder.options);
        }
        itemHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        if (viewType == 10) layout = R.layout.faq_item_answer_image;
        if (viewType == 11) layout = R.layout.faq_item_answer_text;

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new ItemListHolder(binding, options);
    }

    public static class ItemListHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;
        public final ImageOptions options;

        public ItemListHolder(ViewDataBinding binding, ImageOptions options) {
            super(binding.getRoot());
            this.binding = binding;
            this.options = options;
        }
    }
}
