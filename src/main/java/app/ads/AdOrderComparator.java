/*
 * Orders AdItems by ascending position for buildEntries. Equal positions compare as 0, so the
 * stable Collections.sort keeps their input order. A non-AdItem argument throws
 * ClassCastException.
 */
package app.ads;

import java.util.Comparator;

public final class AdOrderComparator implements Comparator {
    public static final AdOrderComparator INSTANCE = new AdOrderComparator();

    @Override
    public final int compare(Object first, Object second)
    {
        AdItem a = (AdItem) first;
        AdItem b = (AdItem) second;
        int aPos = a.getPosition();
        int bPos = b.getPosition();
        int result;
        if(aPos == bPos)
        {
            result = 0;
        }
        else
        {
            result = aPos < bPos ? -1 : 1;
        }
        return result;
    }
}
