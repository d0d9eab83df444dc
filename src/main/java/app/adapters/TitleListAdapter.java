/*
 * Builds one RecyclerView list from three sections laid out in a single index space: header
 * strings, then headerCount group rows showing title chips, then social items. getItemViewType
 * maps a position to its section, getItemCount adds up the three sizes, and onBindViewHolder
 * subtracts the earlier section sizes to index into each list. Every row type uses the same
 * flexbox layout, so each bind path clears or refills the flexbox for the row it shows. The lists,
 * titleGroups, itemListener and headerCount are filled in from outside the adapter.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.R;
import com.zenlavio.console.object.GameTitle;
import com.google.android.flexbox.FlexboxLayout;

import app.billing.model.GameTitleLists;
import app.billing.model.ImageOptions;
import app.billing.model.SocialItem;
import app.binding.CheckableImageBinding;
import app.binding.FlexboxBinding;
import app.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class TitleListAdapter extends RecyclerView.Adapter {
    public final List<SocialItem> titles;
    public final List<String> headers;
    public final ImageOptions iconOptions;
    public final ImageOptions thumbOptions;
    /**
     * When null, group rows are left exactly as their recycled views were.
     */
    public GameTitleLists titleGroups;
    public ItemListener itemListener;
    /**
     * Number of group rows placed between the headers and the titles; every such row binds the
     * same titleGroups.
     */
    public int headerCount;

    public TitleListAdapter() {
        titles = new ArrayList<>();
        headers = new ArrayList<>();
        RequestOptions options = new RequestOptions().dontTransform();
        iconOptions = new ImageOptions(0, 0, DiskCacheStrategy.DATA, options, null);
        thumbOptions = ImageOptions.rounded(30);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, headerCount 1 and 3 titles, this gives titleIndex 1, groupIndex 2 and
        // upperBound 5: positions 0–1 are type 1, position 2 is type 2, positions 3–5 are type 3,
        // and anything past 5 is type 0, which bind ignores.
        int titleIndex = headers.size() - 1;
        int groupIndex = titleIndex + headerCount;
        int upperBound = groupIndex + titles.size();
        // headers come first, then the optional title group row, then the titles
        if (position <= titleIndex) return 1;
        else if (position <= groupIndex) return 2;
        else if (position <= upperBound) return 3;
        else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder viewHolder = (TitleViewHolder) holder;

        if (viewHolder.getItemViewType() == 1) {
            // Headers start at position 0, so the position is used directly as the header index.
            String title = headers.get(position);
            ItemListener listener = itemListener;
            viewHolder.binding.setText(title);
            viewHolder.binding.flexbox.removeAllViews();
            viewHolder.binding.setCount(viewHolder.getItemViewType());
            if (listener != null)
                viewHolder.binding.getRoot().setOnClickListener(new IndexClickListener(listener, position));
            viewHolder.binding.executePendingBindings();
        } else if (viewHolder.getItemViewType() == 2) {
            GameTitleLists data = titleGroups;
            ImageOptions options = thumbOptions;

            // Null groups skip all binding for this row.
            if (data != null) {
                Context context = viewHolder.binding.getRoot().getContext();

                viewHolder.binding.setCount(viewHolder.getItemViewType());
                // Chips are 40 dp squares with 8 dp margins on every side, converted to pixels.
                int sizePx = DimensionUtil.dpToPx(40);
                int paddingPx = DimensionUtil.dpToPx(8);

                new FlexboxLayout.LayoutParams(sizePx, sizePx).setMargins(paddingPx, paddingPx, paddingPx, paddingPx);
                viewHolder.binding.setObject(R.drawable.ic_joystick);
                // Clearing first keeps chips from an earlier bind from piling up on a recycled
                // row.
                viewHolder.binding.flexbox.removeAllViews();

                List<GameTitle> manualGames = data.getManualGames();
                // Manual games are added first and shown checked, and used games follow unchecked,
                // so chips run manual first, then used.
                if (manualGames != null) {
                    for (GameTitle model : manualGames)
                        viewHolder.addTitleChip(context, model.getName(), options, true);
                }

                List<GameTitle> games = data.getUsedGames();
                if (games != null) {
                    for (GameTitle model : games)
                        viewHolder.addTitleChip(context, model.getName(), options, false);
                }

                // Layout params are set after all chips are added, giving each chip the same
                // square size and margins.
                for (int i = 0; i < viewHolder.binding.flexbox.getChildCount(); i++) {
                    FlexboxLayout.LayoutParams chipParams = new FlexboxLayout.LayoutParams(sizePx, sizePx);
                    chipParams.setMargins(paddingPx, paddingPx, paddingPx, paddingPx);
                    viewHolder.binding.flexbox.getChildAt(i).setLayoutParams(chipParams);
                }

                viewHolder.binding.getRoot().setOnClickListener(InfoClickListener.INSTANCE);
                viewHolder.binding.executePendingBindings();
            }
        } else if (viewHolder.getItemViewType() == 3) {
            // With 2 headers and headerCount 1, position 3 maps to titles index 0.
            SocialItem title = titles.get(position - headers.size() - headerCount);

            viewHolder.binding.flexbox.removeAllViews();
            // Shows the preview text when a preview exists, otherwise the item's position field.
            viewHolder.binding.setObject(title.getPreview() != null ? title.getPreviewText() : title.position);
            viewHolder.binding.subtitleView.setText(title.getLink());
            viewHolder.binding.setCount(viewHolder.getItemViewType());

            viewHolder.binding.executePendingBindings();

            // Each title row uses the item's own click listener rather than the adapter's
            // ItemListener.
            if (title.clickListener != null)
                viewHolder.binding.getRoot().setOnClickListener(title.clickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FlexboxBinding binding = (FlexboxBinding) DataBindingUtil.inflate(inflater, 2131558688, parent, false, null);
        // One layout serves all view types; the type only changes how the row is bound.
        return new TitleViewHolder(binding, iconOptions, parent);
    }

    @Override
    public int getItemCount() {
        int titleCount = titles != null ? titles.size() : 0;
        int headerCount = headers != null ? headers.size() : 0;
        // With 3 titles, 2 headers and headerCount 1 this returns 6, matching the last type-3
        // position of 5 in getItemViewType.
        return titleCount + headerCount + this.headerCount;
    }

    public interface ItemListener {
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final static int tag = 0;
        public final FlexboxBinding binding;
        public final ViewGroup parent;

        public TitleViewHolder(@NonNull FlexboxBinding binding, ImageOptions options, ViewGroup parent) {
            super(binding.getRoot());
            this.binding = binding;
            // The options are bound once for each holder, not again on every bind.
            this.binding.setItem(options);
            this.parent = parent;
        }

        public final void addTitleChip(Context context, String label, ImageOptions options, boolean manual) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The chip is inflated against the list's parent for its layout params but is not
            // attached to it; the next line adds it to this row's flexbox.
            CheckableImageBinding visitor = (CheckableImageBinding) DataBindingUtil.inflate(inflater, 2131558689, parent, false, null);

            binding.flexbox.addView(visitor.getRoot());

            // The checked state marks games that came from the manual list.
            visitor.setChecked(manual);
            visitor.setLabel(label);
            visitor.setItem(options);
            visitor.executePendingBindings();
        }
    }
}
