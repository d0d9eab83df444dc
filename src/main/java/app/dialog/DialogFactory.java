/*
 * Builds a TitledGridDialog over the links StoreLinks.getStoreLinks returns for the context with
 * false, passing null and false for its other two options.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import app.billing.model.ItemData;

import store.links.StoreLinks;

public class DialogFactory {
    public static TitledGridDialog create(Activity activity, Context context, BaseGridDialog.ItemSelectListener listener) {
        return new TitledGridDialog(activity, context, StoreLinks.getStoreLinks(context, false), null, false, listener);
    }

    public interface ItemSelectListener {
        void onItemSelected(ItemData item);
    }
}
