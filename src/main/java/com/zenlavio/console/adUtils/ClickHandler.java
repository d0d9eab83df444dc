/*
 * Uses the same dispatch pattern as BindingClickHandler: the constructor stores a kind, a model
 * and an extra, and onClick branches on kind. Besides forwarding items to row listeners and
 * opening an ad link, two branches keep selection state. One marks the clicked item by id in a
 * list adapter and publishes it; the other toggles an option in a mixed adapter and refreshes only
 * the rows that change. Other branches open a user detail screen for a profile and send action 10
 * for a text item.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.object.TrickTextItem;
import com.zenlavio.console.object.User;

import app.ads.AdDetails;
import app.ads.AdItem;
import app.util.DimensionUtil;
import app.billing.model.LabelCount;
import app.billing.model.UserProfile;
import app.adapters.ClickableItemAdapter;
import app.adapters.ItemListAdapter;
import app.adapters.MixedItemAdapter;
import app.adapters.ModelListAdapter;
import app.adapters.TextItemAdapter;
import listitems.AccountItem;
import listitems.OptionState;
import app.dispatch2.WrappedCallback;
import app.model3.DetailItem;
import app.model3.SelectableItem;
import app.listing.ListingViewHolderFactory;
import liveevent.EventBus;
import app.userlist.UserAdapterDelegate;
import app.userdetail.UserDetailFragment;

import java.util.AbstractList;

public final class ClickHandler implements View.OnClickListener
{
    public final int kind;
    public final Object model;
    public final Object extra;

    @Override
    public final void onClick ( View view )
    {
        switch ( this.kind )
        {
            case 0:
            {
                final AdItem model = (AdItem) this.model;
                final ViewDataBinding extra = (ViewDataBinding) this.extra;
                // Same as kind 0 of BindingClickHandler: event 2 is sent, then the ad link opens
                // when the item, context and details are all present.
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
                final ItemListAdapter.ItemViewHolder model2 = (ItemListAdapter.ItemViewHolder) this.model;
                final LabelCount extra2 = (LabelCount) this.extra;
                model2.listener.onResult(extra2);
                return;
            }
            case 2:
            {
                final ClickableItemAdapter.OnItemSelectListener model3 = (ClickableItemAdapter.OnItemSelectListener) this.model;
                final SelectableItem extra3 = (SelectableItem) this.extra;
                // The select listener must be a WrappedCallback whose target is the
                // ClickableItemAdapter; that adapter's selected holder publishes the choice.
                ClickableItemAdapter target = (ClickableItemAdapter) ((WrappedCallback) model3).target;
                AbstractList<SelectableItem> list = null;
                if(extra3.isSelected()){
                    // a second click on the selected item clears the selection
                    extra3.setSelected(false);
                    target.selected.setValue(null);

                }else {
                    // Selects every list item whose id equals the clicked one and clears the rest.
                    // For example, with ids 1, 2 and 3 and 2 clicked, only 2 ends up selected, and
                    // the clicked item is published. With no current list, nothing changes.
                    list = target.getCurrentList();
                    if (list != null) {
                        for ( SelectableItem model3a : list){

                            if(model3a.getId() == extra3.getId()){
                                model3a.setSelected(true);
                                target.selected.setValue(extra3);

                            }else {
                                model3a.setSelected(false);
                            }
                        }
                    }
                }
                return;
            }
            case 3:
            {
                final ModelListAdapter.ModelViewHolder model4 = (ModelListAdapter.ModelViewHolder) this.model;
                final UserProfile extra4 = (UserProfile) this.extra;
                // Opens a new UserDetailFragment for the profile's user id; the holder is not
                // used.
                EventBus.openFragment(false, false, true, UserDetailFragment.newInstance(extra4.getUserId()));
                return;
            }
            case 5:
            {
                final TextItemAdapter.TextItemHolder model5 = (TextItemAdapter.TextItemHolder) this.model;
                final TrickTextItem extra5 = (TrickTextItem) this.extra;
                // The text listener is cast to WrappedCallback and receives action code 10 with
                // the item's uuid.
                TextItemAdapter.TextItemListener limitListener = model5.listener;
                ((WrappedCallback)limitListener).onTextItemAction(10, extra5.uuid);
                return;
            }
            case 6:
            {
                final ListingViewHolderFactory.ItemViewHolder model9 = (ListingViewHolderFactory.ItemViewHolder) this.model;
                final DetailItem extra9 = (DetailItem) this.extra;
                // Forwards the item to the holder's primary listener; kinds 1 and 7 do the same
                // through their own listeners.
                model9.primaryListener.onResult(extra9);
                return;
            }
            case 7:
            {
                final UserAdapterDelegate.UserItemViewHolder model10 = (UserAdapterDelegate.UserItemViewHolder) this.model;
                final User extra10 = (User) this.extra;
                model10.onClick.onResult(extra10);
                return;
            }
            case 4:
            {
                final MixedItemAdapter model6 = (MixedItemAdapter) this.model;
                AccountItem extra6 = (AccountItem) this.extra;
                AccountItem i1 = null;
                // toggles the clicked option and unchecks every other one
                for(int i = 0; i < model6.items.size(); i++ ){
                    i1 = model6.items.get(i);
                    // Rows that are not OptionState are skipped and keep their state.
                    if( i1 instanceof OptionState ){
                        OptionState os = (OptionState) i1;
                        // Compares by identity, so only this exact object toggles; other options
                        // are cleared and redrawn only if they were checked. For example, with A
                        // checked, clicking B unchecks A and checks B, refreshing rows 0 and 1;
                        // clicking B again unchecks it and refreshes row 1 only.
                        if(i1 == extra6){

                            os.checked = !os.checked;
                            model6.notifyItemChanged(i);
                        }else if(os.checked){
                            os.checked = false;
                            model6.notifyItemChanged(i);
                        }
                    }


                }
            }
        }
    }

    public ClickHandler ( final AdItem adItem, final ViewDataBinding viewDataBinding ) {
        super();
        this.kind = 0;
        this.model = adItem;
        this.extra = viewDataBinding;
    }

    public ClickHandler ( final ItemListAdapter.ItemViewHolder model, final LabelCount extra ) {
        super();
        this.kind = 1;
        this.model = model;
        this.extra = extra;
    }

    /**
     * Kind 2: onClick casts this listener to WrappedCallback.
     */
    public ClickHandler ( final ClickableItemAdapter.OnItemSelectListener model
            , final SelectableItem extra ) {
        super();
        this.kind = 2;
        this.model = model;
        this.extra = extra;
    }

    public ClickHandler ( final TextItemAdapter.TextItemHolder model, final TrickTextItem extra ) {
        super();
        this.kind = 5;
        this.model = model;
        this.extra = extra;
    }

    public ClickHandler ( final ModelListAdapter.ModelViewHolder model, final UserProfile extra ) {
        super();
        this.kind = 3;
        this.model = model;
        this.extra = extra;
    }

    public ClickHandler(final ListingViewHolderFactory.ItemViewHolder model,
                        final DetailItem item) {
        super();
        this.kind = 6;
        this.model = model;
        this.extra = item;
    }

    public ClickHandler(final UserAdapterDelegate.UserItemViewHolder model, final User item) {
        super();
        this.kind = 7;
        this.model = model;
        this.extra = item;
    }

    /**
     * Kind 4 takes the adapter itself rather than a holder, because onClick walks its items.
     */
    public ClickHandler(MixedItemAdapter adapter, AccountItem item) {
        super();
        this.kind = 4;
        this.model = adapter;
        this.extra = item;
    }
}
