/*
 * Routes a row click by kind. Each constructor fixes kind and stores a receiver and the bound
 * item, and onClick casts both back and forwards the item. Coin, wallpaper, trick and tag clicks
 * are passed straight on. The others check state first: a ringtone must be downloaded before its
 * popup menu opens, a main-text click reaches the judgment panel only through a chain of live
 * values that may be null, and a game title goes to a callback, toggles its checked flag, or opens
 * the game info screen.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AdEntry;
import callback.Callback;
import com.zenlavio.console.object.GameTitle;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickTextItem;
import com.zenlavio.console.object.TrickWithMainText;
import com.zenlavio.console.object.Wallpaper;
import app.dialog.CoinListDialog;
import app.game.GameInfoFragment;
import gamelist.adapter.TitleAdapterDelegate;
import app.judgment.FragmentEventHandler;
import app.judgment.JudgmentState;
import app.dispatch2.WrappedCallback;
import app.billing.model.ItemData;
import app.billing.model.Tag;
import liveevent.EventBus;
import app.state2.FlaggedLiveData;
import app.menu.PopupMenus;
import app.adapter.TrickAdapterDelegate;

// One click listener shared by several lists; kind selects the target and payload types.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The object told about the click. Its runtime type must be the receiver type that matches
     * kind.
     */
    public final Object target;
    /**
     * The item bound to the row when this listener was built. onClick passes it on or unwraps it.
     */
    public final Object payload;
    /**
     * Set only by the constructors: 0 coin, 1 ringtone, 2 main text, 3 text item, 4 wallpaper, 5
     * trick entry, 6 game title, 7 FAQ category. target and payload must hold the types that
     * kind expects.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((CoinListDialog.CoinSelectListener) this.target).onCoinSelected((ItemData) this.payload);
                break;
            } case 1: {
                RingtoneAdapter.RingtoneHolder holder = (RingtoneAdapter.RingtoneHolder) this.target;
                Ringtone ringtone = (Ringtone) this.payload;
                // Clicking a ringtone that is not downloaded does nothing. For a downloaded one, a
                // popup menu is opened with the holder's icon view, and the chosen entry goes to a
                // WrappedCallback around the holder.
                if (ringtone.downloaded) {
                    PopupMenus.showPopupMenu(holder.binding.getRoot().getContext(), holder.binding.iconView,
                            2131623939, null, new WrappedCallback(holder));
                }
                break;
            } case 2: {
                MainTextAdapter.MainTextHolder holder = (MainTextAdapter.MainTextHolder) this.target;
                TrickWithMainText text = (TrickWithMainText) this.payload;
                // The holder's listener must be a FragmentEventHandler. The judgment state and its
                // result-events value both come from live data and may be null; if either is null,
                // the click is dropped.
                JudgmentState state = ((FragmentEventHandler) holder.listener).owner.viewModel.judgment.getValue();
                if (state != null) {
                    FlaggedLiveData<TrickWithMainText> panel = state.resultEvents.getValue();
                    if (panel != null) {
                        // The text is stored before setActive() so the result shows the new
                        // selection.
                        panel.holder.value = text;
                        panel.setActive();
                    }
                }
                break;
            } case 3: {
                TextItemAdapter.TextItemHolder holder = (TextItemAdapter.TextItemHolder) this.target;
                TrickTextItem item = (TrickTextItem) this.payload;
                TextItemAdapter.TextItemListener listener = holder.listener;
                // The listener must be a WrappedCallback for this cast to work. It receives the
                // action code 10 and the item's uuid.
                String text = item.uuid;
                ((WrappedCallback) listener).onTextItemAction(10, text);
                break;
            } case 4: {
                WallpaperAdapter.WallpaperViewHolder holder = (WallpaperAdapter.WallpaperViewHolder) this.target;
                Wallpaper wallpaper = (Wallpaper) this.payload;
                holder.clickHandler.onResult(wallpaper);
                break;
            } case 5: {
                TrickAdapterDelegate.TrickViewHolder holder = (TrickAdapterDelegate.TrickViewHolder) this.target;
                // Here the payload is the list entry, not the trick: its ad field is cast to Trick
                // before it is passed on.
                AdEntry entry = (AdEntry) this.payload;
                holder.selection.onResult((Trick) entry.ad);
                break;
            } case 6: {
                TitleAdapterDelegate.TitleViewHolder holder = (TitleAdapterDelegate.TitleViewHolder) this.target;
                GameTitle title = (GameTitle) this.payload;
                // With details shown, a set title callback receives the title; if none is set, the
                // title's checked flag is flipped through setCheckedAndNotify. With details
                // hidden, a GameInfoFragment opens with the title stored under arg_key.
                if (holder.showDetails.get()) {
                    Callback<GameTitle> callback = holder.currentTitleCallback;
                    if (callback != null) {
                        callback.onResult(title);
                    } else {
                        title.setCheckedAndNotify(!title.isChecked(), true);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_key", title);
                    Fragment fragment = new GameInfoFragment();
                    fragment.setArguments(bundle);
                    EventBus.openFragment(false, false, true, fragment);
                }
                break;
            }
            // Reached by kind 7, from the Tag constructor, and by any other kind not
            // listed above.
            default: {
                ((Callback) this.target).onResult((Tag) this.payload);
                break;
            }
        }
    }

    /**
     * Builds kind 7. onClick handles that kind in its default branch by passing the tag to the
     * callback.
     */
    public ClickDispatcher(Callback callback, Tag ring) {
        this.kind = 7;
        this.target = callback;
        this.payload = ring;
    }

    /**
     * Builds kind 0, which OptionListAdapter uses so that a click reports its item to the coin
     * listener.
     */
    public ClickDispatcher(CoinListDialog.CoinSelectListener coinSelectListener, ItemData itemData) {
        this.kind = 0;
        this.target = coinSelectListener;
        this.payload = itemData;
    }

    public ClickDispatcher(MainTextAdapter.MainTextHolder mainTextHolder, TrickWithMainText trickWithMainText) {
        this.kind = 2;
        this.target = mainTextHolder;
        this.payload = trickWithMainText;
    }

    public ClickDispatcher(TextItemAdapter.TextItemHolder textItemHolder, TrickTextItem trickTextItem) {
        this.kind = 3;
        this.target = textItemHolder;
        this.payload = trickTextItem;
    }

    public ClickDispatcher(WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder, Wallpaper wallpaper) {
        this.kind = 4;
        this.target = wallpaperViewHolder;
        this.payload = wallpaper;
    }

    public ClickDispatcher(RingtoneAdapter.RingtoneHolder ringtoneHolder, Ringtone ringtone) {
        this.kind = 1;
        this.target = ringtoneHolder;
        this.payload = ringtone;
    }

    public ClickDispatcher(TrickAdapterDelegate.TrickViewHolder trickViewHolder, AdEntry adEntry) {
        this.kind = 5;
        this.target = trickViewHolder;
        this.payload = adEntry;
    }

    public ClickDispatcher(TitleAdapterDelegate.TitleViewHolder titleViewHolder, GameTitle gameTitle) {
        this.kind = 6;
        this.target = titleViewHolder;
        this.payload = gameTitle;
    }
}
