/*
 * Stand-in for an internal of the Tapsell SDK, which no registry serves, under the name the app's
 * files use: the collector of the cell towers the device sees. a its context, b the reader of the
 * cells, c the telephony service, d set once collection started; b() tells whether the location
 * permission allows collecting, a() gives the serving network as a single cell.
 */
package oe;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

    public final Context a;
    public c_2 b;
    public TelephonyManager c;
    public boolean d;

    public a_2(Context context) {
        this.a = context;
    }

    public boolean b() {
        return a.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The serving network's codes as one cell, or null without a network operator. */
    public ir.tapsell.sdk.f.j.a_2 a() {
        if (c == null) {
            return null;
        }
        String operator = c.getNetworkOperator();
        if (operator == null || operator.length() < 5) {
            return null;
        }
        ir.tapsell.sdk.f.j.a_2 cell = new ir.tapsell.sdk.f.j.a_2();
        cell.a = c.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? "cdma" : "gsm";
        cell.b = Integer.parseInt(operator.substring(0, 3));
        cell.c = Integer.parseInt(operator.substring(3));
        return cell;
    }

    /** Reads the cells a telephony service sees. */
    public abstract static class c_2 {

        public abstract List<ir.tapsell.sdk.f.j.a_2> a(TelephonyManager telephonyManager);
    }

    /** Before API 18 no cells are listed. */
    public static class b_2 extends c_2 {

        public b_2(Object unused) {
        }

        @Override
        public List<ir.tapsell.sdk.f.j.a_2> a(TelephonyManager telephonyManager) {
            return Collections.emptyList();
        }
    }

    /** The cells of getAllCellInfo, GSM, WCDMA and LTE ones. */
    public class d_2 extends c_2 {

        public d_2(Object unused) {
        }

        @Override
        public List<ir.tapsell.sdk.f.j.a_2> a(TelephonyManager telephonyManager) {
            List<ir.tapsell.sdk.f.j.a_2> cells = new ArrayList<>();
            List<CellInfo> infos = telephonyManager == null ? null : telephonyManager.getAllCellInfo();
            if (infos == null) {
                return cells;
            }
            for (CellInfo info : infos) {
                ir.tapsell.sdk.f.j.a_2 cell = new ir.tapsell.sdk.f.j.a_2();
                if (info instanceof CellInfoGsm) {
                    CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
                    cell.a = "gsm";
                    cell.b = id.getMcc();
                    cell.c = id.getMnc();
                    cell.d = id.getCid();
                    cell.e = id.getLac();
                } else if (info instanceof CellInfoWcdma) {
                    CellIdentityWcdma id = ((CellInfoWcdma) info).getCellIdentity();
                    cell.a = "wcdma";
                    cell.b = id.getMcc();
                    cell.c = id.getMnc();
                    cell.d = id.getCid();
                    cell.e = id.getLac();
                    cell.i = id.getPsc();
                } else if (info instanceof CellInfoLte) {
                    CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
                    cell.a = "lte";
                    cell.b = id.getMcc();
                    cell.c = id.getMnc();
                    cell.d = id.getCi();
                    cell.e = id.getTac();
                    cell.i = id.getPci();
                } else {
                    continue;
                }
                cells.add(cell);
            }
            return cells;
        }
    }
}
