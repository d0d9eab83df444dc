/*
 * Activity that keeps the "link" intent extra and fills the tagsLayout container with at most two
 * native ads. The ads come from NativeAdManager.adList, filtered by KeyMatchPredicate(14,
 * DEFAULT_FLAG). Each ad's network value picks its layout and its binder: 1 uses an AdMob
 * container sized in code and bound through adHelper, 2 uses a thumbnail layout bound through
 * NativeAdBinder, and any other value is skipped. The back key just finishes the activity. Both
 * getContentView and getLoadingView return null.
 */
package com.zenlavio.console.page.linkRedirect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ads.AdItem;
import app.binding.AdContainerBinding;
import app.binding.LinkRedirectBinding;
import app.binding.ThumbnailBinding;
import app.billing.model.ImageOptions;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.KeyMatchPredicate;
import com.zenlavio.console.adUtils.NativeAdAdmob;
import com.zenlavio.console.adUtils.NativeAdBinder;
import com.zenlavio.console.adUtils.NativeAdManager;
import com.zenlavio.console.customView.RotateLoading;
import com.zenlavio.console.parent.baseActivity.BaseActivity;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import app.util.DimensionUtil;

public class LinkRedirectPage extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public NativeAdAdmob adHelper;
    public LinkRedirectBinding binding;
    public String linkUrl;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public RotateLoading getLoadingView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        // The binding receives the page itself through setPage, after the link is stored.
        linkUrl = getIntent().getStringExtra("link");
        binding = DataBindingUtil.setContentView(this, R.layout.link_redirect_page);
        binding.setPage(this);

        adHelper = new NativeAdAdmob(this);

        // A null shared list becomes an empty list, so the loop below runs zero times.
        final Collection<AdItem> adItems = NativeAdManager.adList;
        final List<AdItem> filtered;
        if ( adItems == null ) {
            filtered = new ArrayList<>();
        } else {
            filtered = (List<AdItem>) adItems.stream()
                    .filter(new KeyMatchPredicate(14, DEFAULT_FLAG))
                    .collect(Collectors.toList());
        }
        // show at most two ads
        final List<AdItem> list = filtered.subList(0, Math.min(filtered.size(), 2));

        // subList caps the count: with 5 matching ads only the first two are shown, with 1 just
        // that one.
        for ( int i = 0 ; i < list.size() ; i++ ) {
            final AdItem item = list.get(i);
            // the ad network decides which layout the ad is shown in
            if ( item.network == 1 ) {
                // Inflated with the root as parent but not attached, then added to tagsLayout by
                // hand. The fixed 200 by 230 size goes through DimensionUtil.toPx as FlexboxLayout
                // params. The view is added before adHelper binds the ad into it.
                final AdContainerBinding containerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.rectangle_ad_admob, ((ViewGroup) binding.getRoot()), false);
                containerBinding.adInclude.setItem(ImageOptions.plain());
                containerBinding.getRoot().setLayoutParams(new FlexboxLayout.LayoutParams(DimensionUtil.toPx(200), DimensionUtil.toPx(230)));
                binding.tagsLayout.addView(containerBinding.getRoot());
                adHelper.bindAd(containerBinding.adInclude, containerBinding.adView, item, containerBinding.adInclude.flag);
                containerBinding.executePendingBindings();
            } else if ( item.network == 2 ) {
                // This layout keeps its own size; pending bindings are executed before
                // NativeAdBinder fills in the ad.
                final ThumbnailBinding adInclude = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.rectangle_ad, ((ViewGroup) binding.getRoot()), false);
                adInclude.setItem(ImageOptions.plain());
                binding.tagsLayout.addView(adInclude.getRoot());
                adInclude.executePendingBindings();

                NativeAdBinder.bindAd(adInclude, item, adInclude.flag);
            }
        }
    }


}
