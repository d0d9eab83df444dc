package app.selection;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.zenlavio.console.R;

import util.ResourceUtils;

/** Marks the list row of the selected item: a row whose id is selectedId gets a light highlight colour. */
public final class SelectionHighlighter {

    private SelectionHighlighter() {
    }

    /** Recolours row for the current selection; a row recycled from a selected item is cleared. */
    public static void highlight(Context context, View row, int id, Integer selectedId) {
        boolean selected = selectedId != null && selectedId == id;
        if (row instanceof CardView) {
            CardView card = (CardView) row;
            card.setCardBackgroundColor(selected ? ResourceUtils.getColor(context, R.color.selected_row) : Color.WHITE);
        } else {
            row.setBackgroundColor(selected ? ResourceUtils.getColor(context, R.color.selected_row) : Color.TRANSPARENT);
        }
    }
}
