/*
 * Stand-in for the market's in-app billing service interface (com.android.vending.billing,
 * API version 3), which no registry serves. The billing service is not rebuilt: Stub answers
 * unpaid. Billing is supported, every purchase flow is refused, nothing is owned and no item has
 * details, until a test's own call to Stub.setPurchase records a purchase.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** The market's side of the connection, answering unpaid. */
    class Stub extends Binder implements IInAppBillingService {
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        private final ArrayList<String[]> purchases = new ArrayList<>();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }

        /** For tests only: the market reports sku of type as owned, with its data and signature. */
        public synchronized void setPurchase(String type, String sku, String purchaseData, String signature) {
            purchases.add(new String[]{type, sku, purchaseData, signature});
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion == 3 ? 0 : 3;
        }

        @Override
        public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
            for (String[] p : purchases) {
                if (p[0].equals(type) && skus != null && skus.contains(p[1])) {
                    details.add("{\"productId\":\"" + p[1] + "\",\"type\":\"" + type + "\"}");
                }
            }
            Bundle reply = new Bundle();
            reply.putInt("RESPONSE_CODE", 0);
            reply.putStringArrayList("DETAILS_LIST", details);
            return reply;
        }

        @Override
        public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> items = new ArrayList<>();
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (String[] p : purchases) {
                if (p[0].equals(type)) {
                    items.add(p[1]);
                    data.add(p[2]);
                    signatures.add(p[3]);
                }
            }
            Bundle reply = new Bundle();
            reply.putInt("RESPONSE_CODE", 0);
            reply.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
            reply.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            reply.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return reply;
        }

        /** No payment can be made here: every purchase flow is refused, so nothing is bought. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle reply = new Bundle();
            reply.putInt("RESPONSE_CODE", 3);
            return reply;
        }

        /** Consumes a purchase a test recorded, known by its token; 8 (not owned) for any other. */
        @Override
        public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            for (String[] p : purchases) {
                try {
                    JSONObject data = new JSONObject(p[2]);
                    if (data.optString("purchaseToken", data.optString("token")).equals(purchaseToken)) {
                        purchases.remove(p);
                        return 0;
                    }
                } catch (JSONException e) {
                    // data that is not JSON has no token to match
                }
            }
            return 8;
        }
    }
}
