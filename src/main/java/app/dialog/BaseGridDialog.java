/*
 * Base for dialogs that show a grid of IconSpec items and let the user pick one. The constructor
 * inflates select_item_dialog, fills or hides the footer and title, and sizes the grid from the
 * screen orientation. It then attaches an ItemArrayAdapter over the items and a GridTouchHelper
 * whose DispatchCallback receives this dialog, the activity and the item filter. Subclasses such
 * as ItemPickerDialog only choose the column spec, theme, flags and filter.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters.ItemArrayAdapter;
import app.binding.TitleListBinding;
import app.model3.IconSpec;
import app.touch.GridTouchHelper;

import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.customView.RtlGridLayout;

/**
 * Dialogue générique affichant une grille d'éléments, invitant l'utilisateur à choisir un
 * élément.
 */
public abstract class BaseGridDialog extends BaseDialog
{
    /**
     * Constructeur de la classe.
     *
     * @param context Contexte du dialogue
     */
    public BaseGridDialog(Activity activity, Context context, IconSpec[] items, String text,
            boolean showTitle, String footerText, int[] columnSpec, @StyleRes int theme,
            ItemFilter itemFilter)
    {
        super(context);

        TitleListBinding view = (TitleListBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.select_item_dialog, null, false, null);

        // A null footerText hides the subtitle view instead of leaving it blank.
        if (footerText != null) {
            view.subtitleView.setText(footerText);
        } else {
            view.subtitleView.setVisibility(View.GONE);
        }

        // With a null text the title is left unset; ItemPickerDialog and TitledGridDialog both
        // pass null here.
        if (text != null) {
            view.setTitle(text);
        }

        // Grille des options

        int orientation = context.getResources().getConfiguration().orientation;
        // columnSpec[0] is the landscape column count and columnSpec[1] the portrait one, so the
        // array needs at least two entries.
        int columnNumber = orientation == Configuration.ORIENTATION_LANDSCAPE ?
                columnSpec[0] : columnSpec[1];
        // Caps the columns at the item count: with 3 items and a spec of 5, the grid gets 3
        // columns. An empty items array yields 0.
        columnNumber = Math.min(items.length, columnNumber);

        RtlGridLayout layout = new RtlGridLayout(context, columnNumber);
        view.listView.setLayoutManager(layout);

        ItemArrayAdapter adapter = new ItemArrayAdapter(items);
        view.listView.setAdapter(adapter);

        GridTouchHelper callback = new GridTouchHelper(context, view.listView,
                new DispatchCallback(this, activity, itemFilter));

        view.listView.addOnItemTouchListener(callback);

        View contentView = view.getRoot();

        // Passes the caller's theme and showTitle flag on to BaseDialog.
        setupContent(contentView, null, null, theme, showTitle);
    }

    /**
     * Listener générique, appelé lorsque l'utilisateur clique sur une des options du dialogue.
     */
    public interface ItemFilter
    {
        boolean accept(int index);
    }

    /**
     * Takes the position of the chosen item; ItemPickerDialog wraps it in a MultiCallback that
     * serves as the grid's ItemFilter.
     */
    public interface ItemSelectListener
    {
        void onItemSelected(int index);
    }
}
