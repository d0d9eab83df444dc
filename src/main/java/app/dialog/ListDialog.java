/*
 * Builds its list view in code: a coloured RecyclerView prepared by AdHelper and filled by an
 * IconListAdapter given the selected id and the showCount flag. A GridTouchHelper turns taps into
 * ItemClickHandler calls, which report and dismiss only for items whose count differs from
 * selectedId. setupContent makes the dialog cancelable.
 */
package app.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IconListAdapter;
import app.model3.IconItem;
import app.ads.AdHelper;
import app.touch.GridTouchHelper;
import util.ResourceUtils;

public class ListDialog<T extends IconItem> extends BaseDialog {

    public ListDialog(Context context, T[] items, int selectedId, boolean showCount, ItemChosenListener<T> listener) {
        super(context);
        RecyclerView list = new RecyclerView(context, null);
        list.setBackgroundColor(ResourceUtils.getColor(context, 2131099787));
        list.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
        AdHelper.setup(context, list, AdHelper.DEFAULT_CONFIG, 1, false);
        final IconListAdapter adapter = new IconListAdapter(context, items, selectedId, showCount);
        list.setAdapter(adapter);
        GridTouchHelper touchHelper = new GridTouchHelper(context, list, new ItemClickHandler(this, items, selectedId, listener));
        list.addOnItemTouchListener(touchHelper);
        setupContent(list, null, null, null, true);
    }

    public interface ItemChosenListener<T> {
        void onItemChosen(T item);
    }
}
