/*
 * Constructing the source immediately starts a first load of the trick pager. Status reports go to
 * a MultiCallback built from this object, and the bookmarks state starts out null.
 */
package app.tricks;

import androidx.lifecycle.MutableLiveData;

import com.zenlavio.console.activity.main.FrameSetParser;
import com.zenlavio.console.object.Trick;

import app.dispatch.IndexedAction;
import app.dispatch.MultiCallback;
import app.paging.ListItemPager;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

/**
 * Holds the trick pager and its load state.
 */
public class TrickSource {

    public ListItemPager<Trick, Void> tricks;

    /**
     * The null start means observers first receive null, which TrickObserver ignores.
     */
    public MutableLiveData<MenuItemSpec> bookmarks = new MutableLiveData<MenuItemSpec>(null);

    public TrickSource() {
        tricks = new ListItemPager<>();

        tricks.statusListener = new MultiCallback(this);

        tricks.refresh(false, 50,
                UserRequirement.ONLY_USERTOKEN, null,
                new IndexedAction(50, 17),
                FrameSetParser.VARIANT_5, null);


    }
}
