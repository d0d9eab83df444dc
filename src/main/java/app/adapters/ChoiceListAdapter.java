/*
 * Shows a fixed list of Message items as button-style rows; the items are copied from the
 * constructor argument into the adapter's own list. Each holder captures the placeholder options,
 * the current title and the selection listener when it is created. onBindViewHolder then pushes
 * the message plus those captured values into the binding, so changing title after a holder exists
 * does not reach that holder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ProgressButtonBinding;
import app.billing.model.ImageOptions;
import app.billing.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChoiceListAdapter extends Adapter<ChoiceListAdapter.TitleViewHolder> {

    /**
     * The adapter's own list. addAll copies the element references, so later additions to or
     * removals from the caller's list are not seen here.
     */
    public final List<Message> items = new ArrayList<>();

    public final ChoiceSelectListener clickListener;

    public final ImageOptions placeholderOptions;

    /**
     * Not set by the constructor, so it stays null until assigned. It is read only in
     * onCreateViewHolder.
     */
    public String title;

    public ChoiceListAdapter(List<Message> itemList, ChoiceSelectListener choiceSelectListener) {
        super();
        items.addAll(itemList);
        this.clickListener = choiceSelectListener;

        this.placeholderOptions = ImageOptions.defaults();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        TitleViewHolder tvh = holder;

        Message title = items.get(position);

        tvh.binding.setCover(title);

        tvh.binding.setStatus(tvh.options);
        tvh.binding.setLabel(tvh.title);

        // The listener is handed to the layout as a binding variable. The adapter itself never
        // calls onChoiceSelected; the binding decides when that happens.
        tvh.binding.setOwner(tvh.listener);

        tvh.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ProgressButtonBinding binding = DataBindingUtil.inflate(
                inflater, 2131558636, parent, false, null
        );

        return new TitleViewHolder(binding, placeholderOptions, title, clickListener);
    }

    public static class TitleViewHolder extends ViewHolder {

        public final ProgressButtonBinding binding;
        public final ImageOptions options;
        public final String title;
        public final ChoiceSelectListener listener;

        public TitleViewHolder(ProgressButtonBinding binding, ImageOptions options, String title, ChoiceSelectListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.options = options;
            this.title = title;
            this.listener = listener;
        }
    }

    /**
     * Callback that receives the Message of the chosen row.
     */
    public interface ChoiceSelectListener {
        void onChoiceSelected(Message item);
    }

}
