/*
 * Home section of Trick items shown by a TrickAdapter with a .8f factor and a MultiCallback on
 * this section. It uses the trick column defaults, view type 0 and one span per item.
 */
package app.data.section;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlavio.console.object.Trick;

import app.ads.AdHelper;
import app.adapter.TrickAdapter;
import app.binding2.BindingItem;
import app.dispatch.MultiCallback;

public class TrickSection extends HomeSection<Trick>{

    public static final int TYPE = 0;

    @Override
    public int[] getDefaultColumns() {
        return AdHelper.TRICK_COLUMNS;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public BindingItem createPager(LifecycleOwner owner) {
        // buildController puts the trick column counts and view type 0 into the binding item's id.
        return buildController(new TrickAdapter(owner, .8f,
                new MultiCallback(this)), getItems());
    }

    @Override
    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new GridLayoutManager.DefaultSpanSizeLookup();
    }
}
