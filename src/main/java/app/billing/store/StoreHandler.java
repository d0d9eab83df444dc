/*
 * Connects to a store's in-app billing service, reads owned purchases and their product details,
 * and hands the combined list to an upload through an API client. connect binds the service
 * asynchronously and sets connected once billing version 3 supports in-app items. refreshInventory
 * does nothing until then; after that it queries owned items page by page into a
 * RingtoneViewModel, queries SKU details for those items, joins both by SKU in buildInventory and
 * passes the result to requestInventory. Service failures become InventoryException with negative
 * helper codes, and getResponseDescription turns any code into text.
 */
package app.billing.store;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import api.client.AdApi;
import api.client.ApiClient;
import api.client.JsonResponseCallback;

import callbacks.EmptyCallbacks;

import com.android.vending.billing.IInAppBillingService;

import headers.RequestHeaders;

import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.utils.d_2;

import java.util.ArrayList;

import logging.ErrorLog;

import org.json.JSONException;

import userinfo.UserInfoStore;

public class StoreHandler {
    /**
     * Assigned in onServiceConnected and cleared on disconnect; connected is set true only after
     * this is assigned, so the query methods' connected checks guard their use of it.
     */
    public IInAppBillingService service;
    public ServiceConnection serviceConnection;
    public String storeName = "";
    /**
     * Set true only after the in-app billing check succeeds and reset on disconnect; while it is
     * false the query methods return 3 and refreshInventory returns without doing anything.
     */
    public boolean connected = false;
    /**
     * Intent action and target package used to find and bind the store's billing service.
     */
    public String action;
    public String packageName;
    public Context context;

    public StoreHandler(String storeName, String action, String packageName, Context context) {
        this.storeName = storeName;
        this.action = action;
        this.packageName = packageName;
        this.context = context;
    }

    public static void requestInventory(PurchaseList purchaseList) {
        try {

            if (!purchaseList.items.isEmpty()) {
                return;
            }

            // Wraps the list together with the user's extra info into the request model sent by
            // uploadUserData.
            IabInventoryModel iabModel = new IabInventoryModel();
            iabModel.setUserExtraInfo(UserInfoStore.instance.getUserExtraInfo());
            iabModel.setData(purchaseList);
            // All three callbacks ignore their outcome, so nothing about the upload's success or
            // failure reaches the caller.
            JsonResponseCallback<Void, DefaultErrorModel> callback = new JsonResponseCallback<Void, DefaultErrorModel>() {
                @Override
                public void onError(retrofit2.Call<Void> call, DefaultErrorModel error) {
                }

                @Override
                public void onException(retrofit2.Call<Void> call, Throwable t) {
                }

                @Override
                public void onSuccess(retrofit2.Call<Void> call, Void result) {
                }
            };
            JsonResponseCallback<Void, DefaultErrorModel> defaultCallback = EmptyCallbacks.defaultCallback;
            // enqueue sends the call asynchronously; any exception thrown while building it is
            // caught below and logged instead of reaching refreshInventory.
            ApiClient.createService(AdApi.class).uploadUserData(
                    RequestHeaders.create(),
                    iabModel
            ).enqueue(callback);

        } catch (Exception e) {
            ErrorLog.logException("StoreHandler", e);
        }

    }

    /**
     * Returns at once if already connected. Binding is asynchronous, so connected becomes true
     * only later in onServiceConnected, and queries made before then return 3.
     */
    public void connect() {
        if (connected) {
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                connected = false;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Converts the raw binder into the billing interface used by every query.
                service = IInAppBillingService.Stub.asInterface(binder);
                int response;
                try {
                    String packageName = context.getPackageName();

                    // Version 3 with type inapp; a non-zero reply returns before connected is set,
                    // so later queries keep returning 3.
                    response = service.isBillingSupported(3, packageName, "inapp");
                    if (response != 0) {
                        return;
                    }

                    // subscription support is queried but not kept
                    service.isBillingSupported(3, packageName, "subs");
                    connected = true;

                } catch (RemoteException e) {
                    // A remote failure during the check also leaves connected false.
                    e.printStackTrace();
                    return;
                }
            }
        };

        Intent serviceIntent = new Intent(action);
        serviceIntent.setPackage(packageName);
        // When no service answers the intent, nothing is bound and connected stays false with no
        // error reported.
        if (!context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            context.bindService(
                    serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE
            );
        }
    }

    /**
     * Fills inv.purchases with owned items of itemType, following continuation tokens until none
     * is returned. Returns 0 on success, 3 when not connected, the service's non-zero response
     * code, or -1002 when a page lacks any of the three parallel lists.
     */
    public final int queryPurchases(RingtoneViewModel inv, String itemType) throws RemoteException, JSONException {
        // Query purchases
        int r;

        if (!connected) {
            return 3;
        }

        String packageName = context.getPackageName();

        String continueToken = null;

        do {

            // Rechecked for each page, since onServiceDisconnected can reset connected while
            // paging is under way.
            if (!connected) {
                return 3;
            }

            Bundle ownedItems = service.getPurchases(
                    3,
                    context.getPackageName(),
                    itemType,
                    continueToken
            );

            r = getResponseCode(ownedItems);

            getResponseDescription(r);
            if (r != 0) {
                getResponseDescription(r);

                return r;
            }

            if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                    || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                    || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                return -1002;
            }

            ArrayList<String> ownedSkus =
                    ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList =
                    ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList =
                    ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

            // The three lists are read at the same index, so entry i of each describes one
            // purchase; the loop length comes from the purchase data list alone.
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                String sku = ownedSkus.get(i);

                // add the purchase to the inventory
                RequestSender p = new RequestSender(itemType, purchaseData, signature);
                // Keyed by the RequestSender's sku field; a repeated sku replaces the earlier
                // entry.
                inv.purchases.put(p.sku, p);
            }

            // A null or empty token ends the loop, because TextUtils.isEmpty treats both as empty.
            continueToken =
                    ownedItems.getString("INAPP_CONTINUATION_TOKEN");

        } while (!TextUtils.isEmpty(continueToken));

        return 0;
    }


    /**
     * Requests details for every SKU already collected in inv.purchases with a matching itemType
     * and stores them in inv.skuDetails by sku. Returns 0 without a service call when there are no
     * such SKUs, 3 when not connected, the response code on a non-zero reply, or -1002 when
     * DETAILS_LIST is absent although the code is 0.
     */
    public final int querySkuDetails(RingtoneViewModel inv, String itemType)
            throws RemoteException, JSONException {

        // Query sku details
        ArrayList<String> skuList = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        for (RequestSender p : inv.purchases.values()) {
            if (p.itemType.equals(itemType)) {
                list.add(p.sku);
            }
        }
        skuList.addAll(list);

        if (skuList.size() == 0) {
            return 0;
        }
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

        if (!connected) {
            return 3;
        }

        Bundle skuDetails = service.getSkuDetails(3,
                context.getPackageName(), itemType, querySkus);

        if (!skuDetails.containsKey("DETAILS_LIST")) {
            int response = getResponseCode(skuDetails);
            if (response != 0) {

                getResponseDescription(response);

                return response;
            } else {
                return -1002;
            }
        }

        ArrayList<String> responseList
                = skuDetails.getStringArrayList("DETAILS_LIST");

        for (String thisResponse : responseList) {
            ServerRequestWithPhone d =
                    new ServerRequestWithPhone(itemType, thisResponse);

            d.toString();

            inv.skuDetails.put(d.sku, d);
        }
        return 0;
    }

    /**
     * Maps billing codes 0 to 8 and helper codes -1000 to -1010 to text. Example: -1002 gives
     * index 2 and "-1002:Bad response received"; -1011 gives index 11, past the 11-entry helper
     * table, so "-1011:Unknown IAB Manager Error"; 9 or -5 give "9:Unknown" or "-5:Unknown".
     */
    public static String getResponseDescription(int code) {
        String[] iabMessages = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned"
                .split("/");
        String[] helperMessages = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:TapsellPurchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt"
                .split("/");
        if (code <= -1000) {
            int index = -1000 - code;
            if (index >= 0 && index < helperMessages.length) {
                return helperMessages[index];
            }
            return code + ":Unknown IAB Manager Error";
        } else {
            if (code >= 0 && code < iabMessages.length) {
                return iabMessages[code];
            }
            return code + ":Unknown";
        }
    }

    /**
     * Reads RESPONSE_CODE, treating a missing value as 0 (success) and narrowing a Long to int.
     * Any other type throws RuntimeException, which the RemoteException and JSONException handlers
     * in refreshInventory do not catch.
     */
    public int getResponseCode(Bundle bundle) {
        Object responseCode = bundle.get("RESPONSE_CODE");
        if (responseCode == null) {
            return 0;
        } else if (responseCode instanceof Integer) {
            return (Integer) responseCode;
        } else {
            if (!(responseCode instanceof Long)) {
                throw new RuntimeException("Unexpected type for bundle response code: " + responseCode.getClass().getName());
            }
            return (int) (long) (Long) responseCode;
        }
    }

    /**
     * Joins purchases and SKU details that share a key into PurchaseRecord entries. A purchase
     * without non-null details, or details without a purchase, is left out. Store comes from
     * storeName; product id, title, price and type come from the details; token, payload, package,
     * state and time come from the purchase.
     */
    public final PurchaseList buildInventory(RingtoneViewModel inventory) {
        PurchaseList purchaseList = new PurchaseList();
        for (String key : inventory.purchases.keySet()) {
            if (inventory.purchases.containsKey(key) && (inventory.purchases.get(key) != null)
                    && (inventory.skuDetails.containsKey(key)) && (inventory.skuDetails.get(key) != null)) {
                RequestSender sender = inventory.purchases.get(key);
                ServerRequestWithPhone requestVerify = inventory.skuDetails.get(key);
                PurchaseRecord.Builder builder = new PurchaseRecord.Builder();
                builder.developerPayload = sender.developerPayload;
                builder.packageName = sender.packageName;
                builder.purchaseState = sender.purchaseState;
                builder.purchaseTime = sender.purchaseTime;
                builder.store = storeName;
                builder.purchaseToken = sender.token;
                builder.title = requestVerify.title;
                builder.price = requestVerify.price;
                builder.productId = requestVerify.sku;
                builder.type = requestVerify.type;
                PurchaseRecord purchaseRecord = new PurchaseRecord(builder);
                purchaseList.items.add(purchaseRecord);
            }
        }
        return purchaseList;
    }

    /**
     * Returns silently when not connected. Otherwise a non-zero query result throws
     * InventoryException with that code, and RemoteException and JSONException become codes -1001
     * and -1002.
     */
    public void refreshInventory(String type) throws InventoryException {
        RingtoneViewModel inv = new RingtoneViewModel();
        int r;

        if (!connected) {
            return;
        }

        try {

            r = queryPurchases(inv, type);
            if (r != 0) {
                throw new InventoryException(r, "Error refreshing inventory (querying owned items).");
            }

            r = querySkuDetails(inv, "inapp");
            if (r != 0) {
                throw new InventoryException(r, "Error refreshing inventory (querying prices of items).");
            }

            boolean hasDetails = inv.skuDetails.size() > 0;
            boolean hasPurchases = inv.purchases.size() > 0;
            boolean hasItems = hasDetails && hasPurchases;
            // Uploads only when both maps have entries; a null settings object from d_2.c() also
            // lets the upload through.
            if (hasItems && (d_2.c() == null || d_2.c().isIabEnabled())) {
                requestInventory(buildInventory(inv));
            }

        } catch (RemoteException e) {
            throw new InventoryException(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new InventoryException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }

    }
}
