package app.dialog;

import android.app.Activity;
import android.content.Context;

import app.ads.AdHelper;
import app.menu2.MenuItem2;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.DispatchCallback;

/**
 * Dialogue générique affichant une grille d'éléments, invitant l'utilisateur à choisir un
 * élément.
 */
public class TitledGridDialog extends BaseGridDialog
{
    /**
     * Constructeur de la classe.
     *
     * @param context Contexte du dialogue
     */
    public TitledGridDialog(Activity activity, Context context, MenuItem2[] items, String text,
            boolean showTitle, ItemSelectListener itemSelectListener)
    {
        // The subtitle always shows the choose_item string. The callback receives the items, the
        // activity and the listener.
        super(activity, context, items, null, showTitle, context.getString(R.string.choose_item),
                AdHelper.GRID_COLUMNS, R.style.Theme_AppDialog,
                new DispatchCallback(items, activity, itemSelectListener));
    }
}
