/*
 * Home section of User items shown by a UserAdapter built with the owner, true, a MultiCallback on
 * this section and null. It uses the default columns, view type 0 and one span per item.
 */
package app.data.section;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlavio.console.object.User;

import app.ads.AdHelper;
import app.binding2.BindingItem;
import app.dispatch.MultiCallback;
import app.userlist.UserAdapter;

public class UserSection extends HomeSection<User>{

    public static final int TYPE = 0;

    @Override
    public int[] getDefaultColumns() {
        return AdHelper.DEFAULT_COLUMNS;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public BindingItem createPager(LifecycleOwner owner) {
        // The id from buildController matches a GameTitleSection's when both have the same clamped
        // column counts.
        return buildController(new UserAdapter(owner, true,
                new MultiCallback(this), null), getItems());
    }

    @Override
    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new GridLayoutManager.DefaultSpanSizeLookup();
    }
}
