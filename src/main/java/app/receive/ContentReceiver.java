/*
 * Inserts received clipboard or drag content into an editable TextView. Content whose source is 2
 * is returned untouched for default handling. Otherwise each clip item becomes plain or styled
 * text as flag 1 asks. The first non-null item replaces the selection, and each later one is added
 * after a newline. Null is returned to show that all the content was taken.
 */
package app.receive;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {

    @Override
    public androidx.core.view.ContentInfoCompat onReceiveContent(View view, androidx.core.view.ContentInfoCompat content) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }
        if (content.getSource() == 2) {
            return content;
        }

        ClipData clip = content.getClip();
        int flags = content.getFlags();
        // The view must be a TextView holding Editable text, or these casts throw.
        TextView target = (TextView) view;
        Editable editable = (Editable) target.getText();
        Context context = target.getContext();
        boolean before = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence text;
            ClipData.Item item = clip.getItemAt(i);
            // flag 1: insert the clip as plain text
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                // toString() drops the spans, so no styling comes along in a plain-text paste.
                text = (text instanceof Spanned) ? text.toString() : text;
            } else {
                text = item.coerceToStyledText(context);
            }
            if (text == null) {
                continue;
            }
            if (!before) {
                int selStart = Selection.getSelectionStart(editable);
                int selEnd = Selection.getSelectionEnd(editable);
                // Normalizes a reversed or missing selection: start 7 and end 3 give the range 3
                // to 7, and -1 for both gives 0 to 0, inserting at the front.
                int start = Math.max(0, Math.min(selStart, selEnd));
                int end = Math.max(0, Math.max(selStart, selEnd));
                Selection.setSelection(editable, end);
                editable.replace(start, end, text);
                before = true;
            } else {
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), text);
            }
        }
        return null;
    }
}
