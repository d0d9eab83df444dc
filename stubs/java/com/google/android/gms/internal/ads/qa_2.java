/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the callback of a native ads load, told the loaded ads by Z0.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public interface qa_2 {

    void Z0(List<?> ads) throws RemoteException;
}
