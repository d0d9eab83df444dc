/*
 * Feeds a navigation drawer list in which row 0 is a header bound to an ObservableFields wrapper
 * and each later row is one entry from a static list of AnimatedItem objects. The first adapter
 * constructed while that list is null fills it. Each constructor then wraps every shared entry in
 * its own animated wrapper and enables that wrapper's animator. getItemViewType,
 * onCreateViewHolder and onBindViewHolder choose the layout and the binding path by whether the
 * position is 0. Every view holder binds the constructor's CardActionHandler when it is created.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.animation.AnimatedItem;
import app.animation.CardActionHandler;
import app.binding.ViewHolderBinding;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableFields;
import config.SpecialPermissions;
import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MainMenuViewHolder> {

    public final Context context;

    public final ImageOptions headerOptions = ImageOptions.circle();

    /**
     * Glide options with the same resource id in both of the first two slots, every form of data
     * cached on disk, and animation turned off; each view holder receives them.
     */
    public final ImageOptions selectedOptions = new ImageOptions(
            2131231073,
            2131231073,
            DiskCacheStrategy.ALL,
            new RequestOptions().dontAnimate(),
            null
    );

    public final CardActionHandler clickListener;
    /**
     * Header wrapper with order id 0, apart from the menu wrappers, whose ids start at 1.
     */
    public final app.billing.model.AnimatedItem<ObservableFields> headerItems;
    public final List<app.billing.model.AnimatedItem<AnimatedItem>> menuItems;

    public MainMenuAdapter(Context context, CardActionHandler clickListener) {
        this.context = context;

        headerItems = new app.billing.model.AnimatedItem<>(
               0,
                new ObservableFields()
        );

        // The shared drawer entries are built only once
        if (AnimatedItem.instances == null) {
            // The list is stored in the static field before it is filled. Because this block runs
            // only while that field is null, the flags below are read once per build, and a later
            // change to SpecialPermissions neither adds nor drops entry 540.
            ArrayList<AnimatedItem> entries = new ArrayList<>();
            AnimatedItem.instances = entries;
            entries.add(new AnimatedItem(502, 2131820972, 2131230968, false));
            AnimatedItem.instances.add(new AnimatedItem(503, 2131821327, 2131230979, false, true));
            AnimatedItem.instances.add(new AnimatedItem(504, 2131820973, 2131230971, false));
            AnimatedItem.instances.add(new AnimatedItem(506, 2131820643, 2131230969, false));
            AnimatedItem.instances.add(new AnimatedItem(505, 2131820976, 2131230975, false));
            AnimatedItem.instances.add(new AnimatedItem(508, 2131820975, 2131230974, false));
            AnimatedItem.instances.add(new AnimatedItem(509, 2131820980, 2131230978, true));
            AnimatedItem.instances.add(new AnimatedItem(510, 2131820978, 2131230976, false));
            AnimatedItem.instances.add(new AnimatedItem(511, 2131820979, 2131230972, true));
            AnimatedItem.instances.add(new AnimatedItem(512, 2131820974, 2131230973, false));
            AnimatedItem.instances.add(new AnimatedItem(507, com.zenlavio.console.R.string.menu_settings, com.zenlavio.console.R.drawable.ic_menu_settings, false));
            AnimatedItem.instances.add(new AnimatedItem(501, com.zenlavio.console.R.string.word_gallery, com.zenlavio.console.R.drawable.ic_menu_gallery, false));
            SpecialPermissions.load();
            SpecialPermissions.load();
            // The last entry is added only when one of the flags 4, 3 or 5 is set
            boolean showExtraEntry;
            // The nesting amounts to flag 4, or flag 3, or flag 5, tested in that order.
            // SpecialPermissions.load() is called before each read, and the first set flag ends
            // the checks.
            if (!PreferenceHelper.hasFlag(SpecialPermissions.value, 4)) {
                SpecialPermissions.load();
                if (!PreferenceHelper.hasFlag(SpecialPermissions.value, 3)) {
                    SpecialPermissions.load();
                    showExtraEntry = PreferenceHelper.hasFlag(SpecialPermissions.value, 5);
                } else {
                    showExtraEntry = true;
                }
            } else {
                showExtraEntry = true;
            }
            if (showExtraEntry) {
                AnimatedItem.instances.add(new AnimatedItem(540, 2131820977, 2131231072, false));
            }
        }

        final List<AnimatedItem> instances = AnimatedItem.instances;

        // Each adapter wraps the shared entries in its own animated wrappers, so expanded
        // state belongs to the adapter while the AnimatedItem objects are shared.
        List<app.billing.model.AnimatedItem<AnimatedItem>> items = new ArrayList<>();

        for(int i = 0; i < instances.size(); i++) {
            // Order ids are the list index plus one, so they match adapter positions: the third
            // entry, 504, gets id 3 and shows at adapter position 3.
            int orderId = i + 1;
            AnimatedItem item = (AnimatedItem) instances.get(i);

            items.add(new app.billing.model.AnimatedItem<>(
                    orderId, item));
        }

        menuItems = items;

        headerItems.animator.setEnabled(true);

        // Every menu item starts expanded
        for(app.billing.model.AnimatedItem<AnimatedItem> item : menuItems) {
            item.animator.setEnabled(true);
        }

        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull MainMenuAdapter.MainMenuViewHolder holder, int position) {
        // Only the header holder may be recycled
        holder.setIsRecyclable(position == 0);

        switch(holder.getItemViewType()) {
            // Header
            case MainMenuAdapter.MainMenuViewHolder.TYPE_HEADER: {
                app.billing.model.AnimatedItem<ObservableFields> header = headerItems;
                // The cast holds because TYPE_HEADER holders are inflated from the header layout.
                // The outer binding gets the holder's circle options and the header wrapper, and
                // the nested options binding gets the click handler and the same wrapper.
                ViewHolderBinding binding = (ViewHolderBinding) holder.binding;

                binding.setItem(holder.options);
                binding.setItems(header);

                binding.optionsBinding.setSelection(holder.listener);
                binding.optionsBinding.setOptions(header);

                holder.binding.executePendingBindings();
                break;
            // Item
            } case MainMenuAdapter.MainMenuViewHolder.TYPE_ITEM: {
                // Decremented to account for menu header
                app.billing.model.AnimatedItem<AnimatedItem> item = menuItems.get(position - 1);

                // The wrapper goes into binding variable 88 and is applied at once rather than on
                // the next frame, so the row shows this entry as soon as it is bound.
                holder.binding.setVariable(88, item);
                holder.binding.executePendingBindings();

                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Account for header item
        return menuItems.size() + 1;
    }



    @NonNull
    @Override
    public MainMenuAdapter.MainMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resource;

        switch(viewType) {
            case MainMenuViewHolder.TYPE_HEADER: {
                resource = 2131558537;
                break;
            }

            case MainMenuViewHolder.TYPE_ITEM: {
                resource = 2131558538;
                break;
            }

            default: {
                // getItemViewType returns only 0 or 2, so no position this adapter reports reaches
                // this branch.
                resource = 0;
            }
        }


        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding v = DataBindingUtil.inflate(inflater, resource, parent, false);

        // Every holder gets the same click handler and option objects, whichever layout it uses.
        return new MainMenuViewHolder(v, clickListener, headerOptions, selectedOptions);
    }



    @Override
    public int getItemViewType(int position) {
        // Header is displayed once
        int type = position != 0 ?
                MainMenuAdapter.MainMenuViewHolder.TYPE_ITEM :
                MainMenuAdapter.MainMenuViewHolder.TYPE_HEADER;
        return type;
    }

    public static class MainMenuViewHolder extends RecyclerView.ViewHolder {

        public static final int TYPE_HEADER = 0;
        public static final int TYPE_ITEM = 2;

        public final CardActionHandler listener;
        public final ViewDataBinding binding;

        /**
         * Holds the adapter's circle options, which onBindViewHolder passes to the header binding.
         */
        public ImageOptions options;

        public MainMenuViewHolder(ViewDataBinding v, CardActionHandler listener, ImageOptions imageOptions, ImageOptions selectedOptions) {
            super(v.getRoot());

            this.binding = v;
            // The click handler goes into binding variable 103 once per holder, so
            // onBindViewHolder does not set it again for item rows.
            binding.setVariable(103, listener);

            this.listener = listener;
            this.options = imageOptions;

        }


    }

}
