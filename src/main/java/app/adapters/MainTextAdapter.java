/*
 * Shows one scrolling list made of two fixed sections followed by a variable list of tricks. Each
 * section is a title row plus checkbox option rows; with the single option the constructor gives
 * each section, positions 0 and 2 are titles, positions 1 and 3 are options, and trick rows start
 * at position 4. getItemViewType and onBindViewHolder both find the row kind with the same
 * position arithmetic over header.count(), footer.count() and items.size(). onCreateViewHolder
 * then picks the binding class from that kind. Each holder remembers the observable it last
 * listened to, so a recycled holder can detach its old property callback before it attaches a new
 * one.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckBoxBinding;
import app.binding.InputDialogBinding;
import app.binding.PriceTextBinding;
import app.dispatch2.WrappedCallback;
import app.model2.TrickOption;
import util.ResourceUtils;
import app.util.DimensionUtil;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.activity.main.MainDispatcher;
import com.zenlavio.console.object.TrickWithMainText;

import java.util.ArrayList;
import java.util.List;

public class MainTextAdapter extends RecyclerView.Adapter {
    public final Section header;
    public final Section footer;
    /**
     * Public and filled by callers; its size is read in every count and position calculation, so
     * trick rows always begin right after both sections.
     */
    public final List<TrickWithMainText> items;
    public final ActionListener listener;

    public MainTextAdapter(Context context, ActionListener listener) {
        items = new ArrayList<>();
        List<TrickOption> options = new ArrayList<>();
        options.add(new TrickOption(10, context.getString(R.string.relement_4_se_description), false));

        // Header section: one title row plus the single option above, so header.count() is 2.
        header = new Section(context.getString(R.string.validation), options);

        List<TrickOption> footers = new ArrayList<>();
        footers.add(new TrickOption(-10, context.getString(R.string.for_pro_version), false));

        // Footer also adds 2 rows, so the whole list is items.size() + 4 rows long.
        footer = new Section(context.getString(R.string.available_in_solution), footers);

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Each count() includes its section's title row, e.g. no tricks still gives 4 rows.
        return items.size() + header.count() + footer.count();
    }

    @Override
    public int getItemViewType(int position) {
        int hCount = header.count();
        int fCount = footer.count();
        // Position 0 is the header title and position hCount is the footer title, both type 10;
        // with hCount 2 these are positions 0 and 2.
        if (position == 0 || position == hCount) {
            return 10;
        }
        // Any other position before the end of the footer is an option row; with the default sizes
        // these are positions 1 and 3.
        if (position < hCount + fCount) {
            return 11;
        }
        // Trick rows follow the footer, e.g. with three tricks positions 4 to 6 get type 12.
        if (position < hCount + fCount + items.size()) {
            return 12;
        }
        return 13;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainTextHolder mainHolder = (MainTextHolder) holder;
        int headerCount = header.count();
        int footerCount = footer.count();

        // Handle header element
        if (position < headerCount) {
            // Header options are always enabled and clickable and report to a WrappedCallback
            // built on this adapter.
            bindSection(mainHolder, position, 0, header, true, true, new WrappedCallback(this));
        }

        // Handle footer elements
        else if (position < headerCount + footerCount) {
            // With the default sizes this is position 3, the footer's only option.
            boolean isLast = (position == (headerCount + footerCount - 1));
            // The last footer option is enabled only once at least one trick is listed, and
            // because !isLast is passed as clickable it is never clickable.
            boolean enabled = !isLast || items.size() > 0;
            // The listener gets this row's position and the total number of section rows.
            CheckListener listener = new PageChangeListener(this, position, headerCount + footerCount);
            bindSection(mainHolder, position, headerCount, footer, enabled, !isLast, listener);
        }

        // Handle item elements
        else {
            // Trick index is the position minus both section sizes, e.g. position 4 maps to
            // items.get(0).
            int itemPos = position - headerCount - footerCount;
            TrickWithMainText trick = items.get(itemPos);
            MainDispatcher callback = new MainDispatcher(this, itemPos);
            // Type 12 rows must have been created with InputDialogBinding; any other binding is
            // reported as a ClassCastException before the casts below run.
            if (!(mainHolder.binding instanceof InputDialogBinding)) {
                throw new ClassCastException("Can't cast rootV");
            }
            ((InputDialogBinding)mainHolder.binding).label.setText(trick.getTrickName());
            ((InputDialogBinding)mainHolder.binding).setSettings(trick);

            // Restore padding
            mainHolder.binding.getRoot().setPadding(0, 0, DimensionUtil.dpToPx(20), 0);
            ((InputDialogBinding)mainHolder.binding).label.setTextColor(ResourceUtils.getColor(mainHolder.binding.getRoot().getContext(), R.color.lightBlack));

            // Handle all relevant events
            mainHolder.binding.getRoot().setOnClickListener(new ClickDispatcher(mainHolder, trick));
            ((InputDialogBinding)mainHolder.binding).setEnabled(true);
            ((InputDialogBinding)mainHolder.binding).button.setOnClickListener(new ActionClickListener(trick));
            // The toggle callback goes on the trick's settings observable through rebindCallback,
            // which first detaches whatever this recycled holder listened to before.
            rebindCallback(mainHolder, ((InputDialogBinding)mainHolder.binding).settings, new MainToggleCallback(mainHolder, callback));
            // Flushes pending binding changes now, so the row shows this trick's values at once
            // rather than on the next frame.
            mainHolder.binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 10, 11 and 12, and then null is returned instead
        // of a holder.
        ViewDataBinding binding = null;

        // Item header
        if (viewType == 10) {
            binding = PriceTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        // Options
        else if (viewType == 11) {
            binding = CheckBoxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        // Main Text
        else if (viewType == 12) {
            binding = InputDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        // Default
        return binding != null ? new MainTextHolder(binding, listener) : null;
    }

    /**
     * Binds one section row, where target is the adapter position and offset is the position of
     * the section's title row. Relative position 0 is the title and relative position n is option
     * n-1, e.g. footer position 3 with offset 2 gives 1, which binds footer.items.get(0).
     */
    public final void bindSection(MainTextHolder holder, int target, int offset, Section section,
                             boolean enabled, boolean clickable, CheckListener listener) {
        ViewDataBinding rootV = holder.binding;
        int currentPos = target - offset;
        // Check if we are at section header
        if (currentPos == 0) {
            String title = section.title;
            if (!(rootV instanceof PriceTextBinding)) {
                throw new ClassCastException("Can't cast rootV");
            }
            ((PriceTextBinding)holder.binding).setText(title);

            // Restore item color
            ((PriceTextBinding)holder.binding).setTextColor(ResourceUtils.getColor(holder.binding.getRoot().getContext(), R.color.h1));
            ((PriceTextBinding)holder.binding).setTextSize(holder.binding.getRoot().getContext().getResources().getDimensionPixelSize(R.dimen.fontSizeMediumLarge));

            // Restore padding
            holder.binding.getRoot().setPadding(0, 0, DimensionUtil.dpToPx(5), 0);
            holder.binding.executePendingBindings();
        } else {
            // Reduce section position
            currentPos--;

            // Sync view with data
            TrickOption option = section.items.get(currentPos);
            if (!(rootV instanceof CheckBoxBinding)) {
                throw new ClassCastException("Can't cast rootV");
            }
            ((CheckBoxBinding)holder.binding).setItem(option);
            // Listens on the option object the binding now holds, so its property changes reach
            // ChildToggleCallback together with this section's listener.
            rebindCallback(holder, ((CheckBoxBinding)holder.binding).mItem, new ChildToggleCallback(holder, listener));
            ((CheckBoxBinding)holder.binding).setTitle(option.getText());
            holder.binding.executePendingBindings();
            ((CheckBoxBinding)holder.binding).checkBox.setClickable(clickable);
            ((CheckBoxBinding)holder.binding).checkBox.setEnabled(enabled);
        }
    }

    /**
     * Holders are reused for other rows, so the callback registered on the previous row's
     * observable is removed first. Without this, the old object would keep a callback that points
     * at this holder, and changes to a row no longer shown would still act on it. The new pair is
     * stored so the next call can undo it.
     */
    private static void rebindCallback(MainTextHolder holder, Observable target,
                                       Observable.OnPropertyChangedCallback callback) {
        if (holder.boundObservable != null) {
            holder.boundObservable.removeOnPropertyChangedCallback(holder.boundCallback);
        }
        holder.boundObservable = target;
        holder.boundCallback = callback;
        target.addOnPropertyChangedCallback(callback);
    }

    public static class MainTextHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_ID = 0;
        public final ViewDataBinding binding;
        /**
         * Observable and callback from the last rebindCallback call; both are null until the first
         * one.
         */
        private Observable boundObservable;
        private Observable.OnPropertyChangedCallback boundCallback;
        public final ActionListener listener;

        public MainTextHolder(ViewDataBinding binding, ActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }
    }

    public interface ActionListener {
    }

    /**
     * Receives the new checked state of a section option.
     */
    public interface CheckListener {
        void onChecked(boolean isChecked);
    }

    /**
     * Group of checkbox options shown under one title row.
     */
    public static class Section {
        public final String title;
        public final List<TrickOption> items;
        /**
         * Holds the number of options at construction, without the title row.
         */
        public final int count;

        public Section(String title, List<TrickOption> items) {
            this.title = title;
            this.items = items;
            this.count = items.size();
        }

        /**
         * Computed from the list on each call and includes the title row, so one option gives 2.
         */
        public int count() {
            return items.size() + 1;
        }

        /**
         * Clears the checked flag of every option; nothing here updates the bound views.
         */
        public void uncheckAll() {
            for (TrickOption item : items) {
                item.setChecked(false);
            }
        }
    }
}
