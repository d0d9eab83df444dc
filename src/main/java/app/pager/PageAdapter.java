/*
 * Base for pager page adapters. Subclasses must supply getCount() and isViewFromObject(), and must
 * override instantiateItem() and destroyItem(), which throw otherwise. The other hooks default to
 * doing nothing or returning null, and observable holds the registered data-set observers.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View container, Object object);

    public void startUpdate(ViewGroup container) { }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void finishUpdate(ViewGroup container) { }

    public void restoreState(Parcelable state, ClassLoader loader) { }

    public Parcelable saveState() {
        return null;
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) { }

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
