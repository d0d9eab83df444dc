/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: a native ad's view
 * manager (the files name it so): the inflater, the ids of the template's views, the container,
 * the template's layout, and the holder of the views once inflated.
 */
package ir.tapsell.plus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;

public class n_2 {

    public final LayoutInflater a;
    public final a_2 b;
    public final ViewGroup c;
    public final int d;
    public b_2 e;

    public n_2(LayoutInflater inflater, a_2 viewIds, ViewGroup container, int layoutId) {
        a = inflater;
        b = viewIds;
        c = container;
        d = layoutId;
    }

    /** The views of an inflated template: a is its root. */
    public static class b_2 {
        public View a;
        public View b;
        public View c;
        public View d;
        public ImageView e;
        public ImageView f;
        public MediaView g;
        public View h;
        public View i;
        public View j;

        public b_2(Object unused) {
        }
    }
}
