/*
 * Shows a list of account-related items of several kinds in a RecyclerView, and draws each kind
 * with its own data-binding layout. getItemViewType maps an item's exact class to a numeric view
 * type. onCreateViewHolder inflates the layout for that type and stores the type in a
 * MixedViewHolder. onBindViewHolder later switches on that stored type to fill the binding and
 * attach click listeners. The public items list is the shared state: callers fill it and the
 * adapter reads it by position.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseTextPairBinding;
import app.binding.ButtonBinding2;
import app.binding.ImageTitleBinding2;
import app.binding.ItemDetailBinding;
import app.binding.TitleBinding4;
import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.adUtils.ClickHandler;
import listitems.AccountItem;
import listitems.ActionItem;
import listitems.ButtonItem;
import listitems.HeaderItem;
import listitems.ImageTitleItem;
import listitems.LinkedAccount;
import listitems.OptionState;
import listitems.SocialAccount;
import listitems.TitleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MixedItemAdapter extends RecyclerView.Adapter {
    /**
     * Callers fill this list directly and the adapter makes no notify calls, so whoever changes it
     * must notify the adapter as RecyclerView requires.
     */
    public final List<AccountItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past the end of the list falls through to 0, as does any item whose
        // class is not one of the eight listed.
        if (items != null && items.size() > position) {
            AccountItem item = items.get(position);
            // Comparison is by exact class, not instanceof, so a subclass gets its own number. A
            // SocialAccount can be passed to bindTrick as a LinkedAccount, yet here it maps to
            // 104, not 103, and the order of these checks does not change the result.
            if (item.getClass() == LinkedAccount.class) {
                return 103;
            }
            if (item.getClass() == SocialAccount.class) {
                return 104;
            }
            if (item.getClass() == TitleItem.class) {
                return 102;
            }
            if (item.getClass() == HeaderItem.class) {
                return 105;
            }
            if (item.getClass() == ImageTitleItem.class) {
                return 101;
            }
            if (item.getClass() == ButtonItem.class) {
                return 107;
            }
            if (item.getClass() == ActionItem.class) {
                return 106;
            }
            if (item.getClass() == OptionState.class) {
                return 108;
            }
        }
        // Type 0 has no case in onCreateViewHolder, so the binding stays null there and
        // Objects.requireNonNull throws.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the type stored when the holder was created. Cases 101 to 107
        // check both the item class and the binding class again, so a mismatch leaves the row as
        // it was.
        MixedViewHolder viewHolder = (MixedViewHolder) holder;
        AccountItem item = items.get(position);
        switch (viewHolder.viewType) {
            case 103:
                if (item instanceof LinkedAccount) {
                    LinkedAccount account = (LinkedAccount) item;
                    if (viewHolder.binding instanceof ItemDetailBinding) {
                        // A plain linked account passes -1 as the count, while social accounts
                        // pass their own count.
                        viewHolder.bindTrick(account, -1);
                    }
                }
                return;
            case 102:
                if (item instanceof TitleItem) {
                    TitleItem titleItem = (TitleItem) item;
                    if (viewHolder.binding instanceof TitleBinding4) {
                        TitleBinding4 binding = (TitleBinding4) viewHolder.binding;
                        // A resource id of 0 means no title, so the text is set to null instead of
                        // being looked up with getString.
                        String text = titleItem.titleResId != 0 ?
                                viewHolder.context.getString(titleItem.titleResId) : null;
                        binding.setText(text);
                    }
                }
                return;
            case 104:
                if (item instanceof SocialAccount) {
                    SocialAccount social = (SocialAccount) item;
                    if (viewHolder.binding instanceof ItemDetailBinding) {
                        ItemDetailBinding binding = viewHolder.bindTrick(social, social.count);
                        // This replaces the action button listener that bindTrick has just set, so
                        // this line must stay after that call.
                        binding.mActionButton.setOnClickListener(new ActionClickListener(social));
                    }
                }
                return;
            case 105:
                if (item instanceof HeaderItem) {
                    HeaderItem header = (HeaderItem) item;
                    if (viewHolder.binding instanceof ItemDetailBinding) {
                        ItemDetailBinding itemDetailBinding = (ItemDetailBinding) viewHolder.binding;
                        // Headers reuse the account layout but are shown unselected, with count -1
                        // and the title taken straight from the item.
                        itemDetailBinding.setSelected(false);
                        itemDetailBinding.setSubtitle(viewHolder.context.getString(header.subtitleResId));
                        itemDetailBinding.setCount(-1);
                        itemDetailBinding.setTitle(header.title);
                    }
                }
                return;
            case 101:
                if (item instanceof ImageTitleItem) {
                    ImageTitleItem imageTitleItem = (ImageTitleItem) item;
                    if (viewHolder.binding instanceof ImageTitleBinding2) {
                        ImageTitleBinding2 imageTitleBinding = (ImageTitleBinding2) viewHolder.binding;
                        imageTitleBinding.setItem(imageTitleItem.options);
                        imageTitleBinding.setLabel(imageTitleItem.label);
                        // Icon and arrow share the item's listener, so a tap on either runs the
                        // same action.
                        imageTitleBinding.icon.setOnClickListener(imageTitleItem.listener);
                        imageTitleBinding.arrow.setOnClickListener(imageTitleItem.listener);
                    }
                }
                return;
            case 107:
                if (item instanceof ButtonItem) {
                    ButtonItem button = (ButtonItem) item;
                    if (viewHolder.binding instanceof ItemDetailBinding) {
                        ItemDetailBinding labelBinding = (ItemDetailBinding) viewHolder.binding;
                        labelBinding.setSelected(true);
                        // Example: a textResId of 0 uses the plain text field, while any other id
                        // is resolved through the context and the plain text is ignored.
                        String text =  button.textResId != 0 ?
                                viewHolder.context.getString(button.textResId) : button.text;
                        labelBinding.setSubtitle(text);
                        // Here the whole row is the click target, unlike account rows, which also
                        // give the action button its own listener.
                        viewHolder.binding.getRoot().setOnClickListener(button.listener);
                    }
                }
                return;
            case 106:
                if (item instanceof ActionItem) {
                    ActionItem action = (ActionItem) item;
                    if (viewHolder.binding instanceof ButtonBinding2) {
                        ButtonBinding2 binding = (ButtonBinding2) viewHolder.binding;
                        binding.setText(viewHolder.context.getString(action.textResId));
                        View.OnClickListener listener = action.listener;
                        // A kind of 0 keeps the item's own listener; any other kind wraps the
                        // action in an ActionClickListener, and the item's listener is not
                        // attached.
                        binding.button.setOnClickListener(action.kind == 0 ?
                                listener : new ActionClickListener(action));
                    }
                }
                return;
            case 108:
                if (item instanceof OptionState) {
                    OptionState optionState = (OptionState) item;
                    // A new ClickHandler is built on each bind from this adapter and the item, so
                    // a recycled row gets the handler for its current item.
                    ClickHandler listener = new ClickHandler(this, item);
                    BaseTextPairBinding viewBinding = (BaseTextPairBinding) viewHolder.binding;
                    viewBinding.setItem(optionState);
                    viewBinding.getRoot().setOnClickListener(listener);
                }
                return;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        ViewDataBinding itemDetailBinding = null;
        // Types 103, 104, 105 and 107 share one layout with an ItemDetailBinding. Each cast
        // matches the binding class that onBindViewHolder expects for that type.
        switch (viewType) {
            case 103:
            case 104:
            case 105:
            case 107:
                // Passing false leaves the view detached, because RecyclerView attaches item views
                // itself.
                itemDetailBinding = (ItemDetailBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558693, parent, false, null);
                break;
            case 102:
                itemDetailBinding = (TitleBinding4) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558694, parent, false, null);
                break;
            case 106:
                itemDetailBinding = (ButtonBinding2) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558692, parent, false, null);
                break;
            case 101:
                itemDetailBinding = (ImageTitleBinding2) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558691, parent, false, null);
                break;
            case 108:
                itemDetailBinding = (BaseTextPairBinding) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), 2131558621, parent, false, null);
                break;
        }
        // The parent's context is kept in the holder so that binds can resolve string resources.
        return new MixedViewHolder(parent.getContext(), Objects.requireNonNull(itemDetailBinding), viewType);
    }

    /**
     * Holds the binding, the creating context and the view type, all fixed at creation;
     * onBindViewHolder chooses its branch from the stored view type.
     */
    public static class MixedViewHolder extends RecyclerView.ViewHolder {

        /**
         * This flag goes to the action button's DelegatingClickListener, while the row root's
         * listener gets 1.
         */
        public static final int DEFAULT_FLAG = 0;
        public final ViewDataBinding binding;
        public final Context context;
        public final int viewType;

        public MixedViewHolder(Context context, ViewDataBinding binding, int viewType) {
            // The binding's root becomes the itemView that RecyclerView lays out and recycles.
            super(binding.getRoot());
            this.viewType = viewType;
            this.binding = binding;
            this.context = context;
        }

        /**
         * Fills a row of the shared account layout: selected state on, the cached subtitle, the
         * item's link as title, and rightIcon as the count. The action button and the row root
         * each get a DelegatingClickListener for the same item, differing only by flag. The cast
         * binding is returned so callers can change it further.
         */
        public ItemDetailBinding bindTrick(LinkedAccount app, int rightIcon) {
            // Callers check that the binding is an ItemDetailBinding before calling; any other
            // binding makes this cast throw.
            ItemDetailBinding infoBinding = (ItemDetailBinding) binding;
            infoBinding.setSelected(true);
            Context context = this.context;
            // The subtitle text is resolved from its resource once and then cached on the item.
            if (app.subtitle == null && context != null) {
                app.subtitle = context.getString(app.subtitleResId);
            }
            infoBinding.setSubtitle(app.subtitle);
            infoBinding.setTitle(app.link);
            infoBinding.setCount(rightIcon);
            infoBinding.mActionButton.setOnClickListener(new DelegatingClickListener(app, DEFAULT_FLAG));
            this.binding.getRoot().setOnClickListener(new DelegatingClickListener(app, 1));
            return infoBinding;
        }
    }
}
