/*
 * One LiveData observer class serving VipPlansFragment in two roles, chosen by the type given to
 * the constructor. Type 0 treats the value as a list and diffs it into the fragment's plan adapter
 * against that adapter's current listings. Any other type treats the value as a VipPlanItem. It
 * logs the plan's prices, mapped through ListingToItemMapper. It then binds the first three prices
 * into the three price-plan cards. Both paths call initAdapters first so the adapters exist, and a
 * null value is ignored.
 */
package app.vip2;

import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.ListingAdapter;
import app.util.AppUtils;
import app.util.ListingToItemMapper;
import app.vip.PriceItem;
import app.vip.VipPlanItem;

import gamelist.adapter.ActionDispatcher;
import gamelist.adapter.ListDiffCallback;

public final class VipObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged: 0 means list mode, and every other value means single-plan
     * mode.
     */
    public final int type;
    public final VipPlansFragment fragment;

    @Override
    public void onChanged(Object items) {
        switch (this.type) {
            case 0:
                VipPlansFragment vipPlansFragment = this.fragment;
                List list = (List) items;
                if (list != null) {
                    vipPlansFragment.initAdapters();

                    ListingAdapter adapter = vipPlansFragment.planAdapter;
                    ListDiffCallback.applyDiff(adapter, adapter.listings, list, ActionDispatcher.loadTitles);
                    return;
                } else {
                    return;
                }
            default:
                VipPlansFragment vipPlansFragment2 = this.fragment;
                VipPlanItem item = (VipPlanItem) items;
                if (item != null) {
                    AppUtils.logViewItemList("Vip_001", "VipPlanList", "VIP",
                            (List) Arrays.stream(item.getPrices()).map(ListingToItemMapper.INSTANCE).collect(Collectors.toList()));

                    vipPlansFragment2.initAdapters();

                    // Prices past the third have no card and are skipped. With fewer than three
                    // prices, the remaining cards keep whatever detail they held before.
                    for (int index = 0; index < item.getPrices().length; index++) {
                        PriceItem priceItem = item.getPrices()[index];
                        if (index == 0) {
                            vipPlansFragment2.cardsBinding.pricePlan1.setDetail(priceItem);
                        } else if (index == 1) {
                            vipPlansFragment2.cardsBinding.pricePlan2.setDetail(priceItem);
                        } else if (index == 2) {
                            vipPlansFragment2.cardsBinding.pricePlan3.setDetail(priceItem);
                        }
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    public VipObserver(VipPlansFragment vipPlansFragment, int type) {
        this.type = type;
        this.fragment = vipPlansFragment;
    }
}
