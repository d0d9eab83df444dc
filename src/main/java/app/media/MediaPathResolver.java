/*
 * Looks up the file path column of a content URI through the content resolver.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.analytics.RequestHelper;

public class MediaPathResolver {

    /**
     * Returns the _data value of the first matching row, or null when the query gives no cursor or
     * no rows; try-with-resources closes the cursor on every path. A result lacking the column
     * makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public static String getDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {

        String column = "_data";
        String[] projection = {column};

        try (Cursor cursor = RequestHelper.resolverFromContext(context).query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        }

        return null;
    }


}
