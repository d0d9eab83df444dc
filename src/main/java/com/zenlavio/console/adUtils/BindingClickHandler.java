/*
 * A single click-listener class serving ad views, list rows and a dialog. Each constructor records
 * a kind code with a model and an extra object, and onClick casts them back and runs the matching
 * branch. Ad clicks report an event and open the ad link. List and banner rows forward their item
 * to a listener, and a console row opens a popup menu. A sticker choice updates the trick screen,
 * a plan feature reloads the demo pager, and a dialog option is selected by id.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.AdAwareAdapter;
import app.adapters.ChoiceAdapter;
import app.adapters.ConsoleListAdapter;
import app.adapters.StringListAdapter;
import app.adapters.HolderFactory;
import app.adapters.ListingAdapter;
import app.ads.AdDetails;
import app.ads.AdEntry;
import app.ads.AdItem;
import app.billing.model.CheckableItem;
import app.billing.model.AdvertisementItem;
import app.billing.model.StickerItem;
import app.dialog.ChoiceDialog;
import app.main.MainScreenCallbacks;
import app.main.TrickFragment;
import app.menu.PopupMenus;
import app.model3.ListItem;
import app.notification.NotificationWrapper;
import app.vip.VipFeature;
import app.vip2.VipPlansFragment;
import app.util.DimensionUtil;
import gamelist.adapter.ListDiffCallback;
import gamelist.adapter.HomeActionDispatcher;

import com.zenlavio.console.activity.main.ActionDispatcher2;

import java.util.List;

public final class BindingClickHandler implements View.OnClickListener
{
    /**
     * Chooses the onClick branch; it is fixed by the constructor, so each listener does exactly
     * one thing.
     */
    public final int kind;
    /**
     * The holder, dialog or ad item that owns the click.
     */
    public final Object model;
    /**
     * The item tied to the clicked view, or the ad's binding for kind 0.
     */
    public final Object extra;

    @Override
    public final void onClick ( View view )
    {
        switch (kind) {
            case 0:
            {
                final AdItem model = (AdItem) this.model;
                final ViewDataBinding extra = (ViewDataBinding) this.extra;
                // Event 2 is sent before the null checks, so it goes out even when no link is
                // opened. NativeAdBinder attaches this kind only when the details carry a link.
                AdTracker.sendEvent(2, model);
                Context context = extra.getRoot().getContext();
                if (model != null && context != null) {
                    AdDetails details = model.getDetails();
                    if (details != null) {
                        DimensionUtil.openLink(context, details.getLink());
                    }
                }
                return;
            }
            case 1:
            {
                final AdAwareAdapter.AdViewHolder model11 = (AdAwareAdapter.AdViewHolder) this.model;
                AdEntry extra11 = (AdEntry) this.extra;
                // The entry's ad must be an AdvertisementItem, or this cast throws.
                AdvertisementItem sticker = (AdvertisementItem) extra11.ad;
                model11.listener.onResult(sticker);
                return;
            }
            case 2:
            {
                final ConsoleListAdapter.ConsoleViewHolder model8 = (ConsoleListAdapter.ConsoleViewHolder) this.model;
                final ListItem extra8 = (ListItem) this.extra;
                // Anchors the popup on the row's badge icon; menu choices go to ActionDispatcher2
                // with this holder and item.
                PopupMenus.showPopupMenu(model8.binding.getRoot().getContext(), model8.binding.badgeIcon, 2131623936, model8.badgeSpecs
                        , new ActionDispatcher2(model8, extra8));
                return;
            }
            case 3:
            {
                final HolderFactory.BannerHolder model12 = (HolderFactory.BannerHolder) this.model;
                final NotificationWrapper extra12 = (NotificationWrapper) this.extra;
                model12.callback.onResult(extra12);
                return;
            }
            case 4:
            {
                final ChoiceAdapter.ChoiceViewHolder model2 = (ChoiceAdapter.ChoiceViewHolder) this.model;
                final StickerItem extra2 = (StickerItem) this.extra;
                Object listener2 = model2.listener;
                // The listener must be a MainScreenCallbacks so its fragment can be reached; the
                // choice is stored before the loading dialog is dismissed.
                TrickFragment fragment = ((MainScreenCallbacks) listener2).fragment;
                fragment.selectedItem.set(extra2);
                fragment.loadingTask.dismiss();
                return;
            }
            case  5:
            {
                final ListingAdapter.ListingViewHolder model7 = (ListingAdapter.ListingViewHolder) this.model;
                final VipFeature extra7 = (VipFeature) this.extra;
                List urls = extra7.getDemoUrls();
                VipPlansFragment fragment = model7.clickHandler.fragment;
                StringListAdapter pagerAdapter = fragment.pagerAdapter;
                // Diffs the pager's current items against the feature's demo URLs, then enables
                // the animation state and returns to the first page so the new list starts at its
                // beginning.
                ListDiffCallback.applyDiff(pagerAdapter, pagerAdapter.items, urls, HomeActionDispatcher.loadRecent);
                fragment.animationState.setEnabled(true);
                fragment.pagerBinding.pager.setCurrentItem(0);
                return;
            }
            case 6:
            {
                final ChoiceDialog model3 = (ChoiceDialog) this.model;
                final CheckableItem extra3 = (CheckableItem) this.extra;
                // Selects by the item's id, not by the item object.
                model3.selectOption(extra3.id);
            }
        }
    }

    /**
     * Kind 0, the constructor NativeAdBinder uses for clickable ad views.
     */
    public BindingClickHandler ( final AdItem adItem, final ViewDataBinding viewDataBinding ) {
        super();
        this.kind = 0;
        this.model = adItem;
        this.extra = viewDataBinding;
    }

    public BindingClickHandler ( final ChoiceDialog model, final CheckableItem extra ) {
        super();
        this.kind = 6;
        this.model = model;
        this.extra = extra;
    }

    public BindingClickHandler ( final AdAwareAdapter.AdViewHolder model, final AdEntry extra ) {
        super();
        this.kind = 1;
        this.model = model;
        this.extra = extra;
    }

    public BindingClickHandler ( final ConsoleListAdapter.ConsoleViewHolder model, final ListItem extra ) {
        super();
        this.kind = 2;
        this.model = model;
        this.extra = extra;
    }

    public BindingClickHandler ( final ChoiceAdapter.ChoiceViewHolder model, final StickerItem extra ) {
        super();
        this.kind = 4;
        this.model = model;
        this.extra = extra;
    }

    public BindingClickHandler(final ListingAdapter.ListingViewHolder model, final VipFeature extra) {
        super();
        this.kind = 5;
        this.model = model;
        this.extra = extra;
    }

    /**
     * Kind 3: the notification, passed as the parameter named model, is stored as extra, and the
     * holder is stored as model.
     */
    public BindingClickHandler ( final HolderFactory.BannerHolder notificationHolder
            , final NotificationWrapper model ) {
        super();
        this.kind = 3;
        this.model = notificationHolder;
        this.extra = model;
    }
}
