/*
 * Shows a grid of IconSpec items with no title text or footer. It uses AdHelper.GRID_COLUMNS for
 * the landscape and portrait column counts and the Theme_AppDialog style, and passes compact on as
 * the showTitle flag. The selection listener is wrapped in a MultiCallback that serves as the
 * grid's ItemFilter.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;

import app.ads.AdHelper;
import app.model3.IconSpec;
import app.dispatch.MultiCallback;

import com.zenlavio.console.R;

public class ItemPickerDialog extends BaseGridDialog {

    public ItemPickerDialog(Activity activity, Context context, IconSpec[] items, String caption,
                            boolean compact, ItemSelectListener itemSelectListener) {

        super(activity, context, items, null, compact, null,
                AdHelper.GRID_COLUMNS, R.style.Theme_AppDialog,
                new MultiCallback(itemSelectListener));
    }
}
