/*
 * Drives in-app billing through a BillingHelper: the constructor creates the helper and binds the
 * billing service, launchPurchase asks the service for a buy intent and starts it, and
 * consumePurchases runs a ConsumeTask on a new thread. Both purchase and consume first check
 * connectivity and post a resource message on the event bus when offline. Each operation hands
 * results to a RequestSender whose code marks it: 0 for setup, 2 for purchase and 3 for consume.
 * After flagStartAsync, the launchPurchase failure paths call flagEndAsync.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.AndroidUtils;
import com.zenlavio.console.secKeys.SecNat;

import app.billing.model.CoinItem;
import app.billing.model.PurchaseRecord;
import app.billing.model.PurchaseResponse;
import app.billing.model.ResourceMessage;
import app.config2.Constants;
import app.state.UserRequirement;
import liveevent.EventBus;
import net.ellazo.RetryingRequest;

import java.util.ArrayList;
import java.util.List;

public class BillingController {

    public final Activity activity;
    public final Context context;
    public PurchaseListener listener;
    /**
     * Both requests are built with UserRequirement.ONLY_USERTOKEN and differ only in the second
     * constructor flag.
     */
    public final RetryingRequest<PurchaseResponse> inventoryCache = new RetryingRequest<>(UserRequirement.ONLY_USERTOKEN, false, null, 12, false);
    public final RetryingRequest<PurchaseRecord> purchasesCache = new RetryingRequest<>(UserRequirement.ONLY_USERTOKEN, true, null, 12, false);

    public BillingHelper helper;

    public BillingController(Activity act, Context context) {
        this.context = context;
        activity = act;
        if (helper == null) {
            if (Constants.name == null) {
                SecNat.getInstance();
                Constants.name = null;
            }
            // The helper must exist before setup(), which uses it at once.
            helper = new BillingHelper(context, Constants.name);
        }
        // Only SecurityException is caught, so an IllegalStateException from setup() would
        // propagate out of the constructor.
        try {
            setup();
        } catch (SecurityException e) {
            // billing stays unavailable when the service may not be bound
        }

    }

    /**
     * Returns true when offline, after posting err_noInternet on the event bus with code 0;
     * callers stop when it returns true.
     */
    public final boolean checkNetwork() {
        if (!AndroidUtils.isOnline(context)) {
            ResourceMessage resourceMessage = ResourceMessage.ofResourceNoArgs(R.string.err_noInternet);
            EventBus.post(0, resourceMessage);
            return true;
        }
        return false;
    }

    /**
     * The Handler is created on the calling thread, which therefore needs a Looper, while the
     * consume work runs on a new thread.
     */
    public final void consumePurchases(final List<PurchaseToConsume> consume) {
        if (checkNetwork())
            return;

        // If a helper check throws BillingException, the exception is only printed and no thread
        // starts, so the caller gets no result.
        try {
            RequestSender sender = new RequestSender(this, 3);
            helper.checkNotDisposed();
            helper.checkSetupDone("consume");
            Handler handler = new Handler();
            helper.flagStartAsync("consume");
            new Thread(new ConsumeTask(helper, consume, null, handler, sender)).start();
        } catch (BillingHelper.BillingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike consumePurchases, a BillingException from the helper checks propagates to the caller.
     */
    public final void launchPurchase(CoinItem item, String payload) throws BillingHelper.BillingException {
        if (checkNetwork())
            return;

        // Tracking happens before the helper checks, so it is recorded even when they throw.
        item.track();

        // The item's title serves as the SKU sent to the billing service.
        String sku = item.title;
        RequestSender sender = new RequestSender(this, 2);
        helper.checkNotDisposed();
        helper.checkSetupDone("launchPurchaseFlow");
        helper.flagStartAsync("launchPurchaseFlow");
        try {
            helper.logDebug("Constructing buy intent for " + sku + ", item type: inapp");
            // Requests a buy intent with API version 3 and item type "inapp", passing the
            // developer payload through unchanged.
            Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), sku, "inapp", payload);
            int error = helper.getResponseCodeFromBundle(buyIntentBundle);
            // A nonzero response code means there is no buy intent: flagEndAsync is called and a
            // message is posted, err_billingInProgress for -1005 and err_billingFail for any other
            // code.
            if (error != 0) {
                helper.logError("Unable to buy item, Error response: " + BillingHelper.getResponseDesc(error));
                helper.flagEndAsync();
                BillingHelper.getResponseDesc(error);
                BillingController controller = sender.controller;
                if (controller.helper != null) {
                    if (error != 0) {
                        int resId = 0;
                        if (error == -1005)
                            resId = R.string.err_billingInProgress;
                        if (resId == 0)
                            resId = R.string.err_billingFail;

                        ResourceMessage resourceMessage = ResourceMessage.ofResourceNoArgs(resId);
                        EventBus.post(0, resourceMessage);
                    } else {
                        ArrayList<PurchaseToConsume> toConsume = new ArrayList<>();
                        toConsume.add(null);
                        controller.consumePurchases(toConsume);
                    }
                }
            } else {
                // Before launching, the helper records request code 247, the RequestSender as
                // purchase listener and the item type, so they are in place when the result
                // arrives.
                PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                helper.logDebug("Launching buy intent for " + sku + ". Request code: 247");
                helper.requestCode = 247;
                helper.purchaseListener = sender;
                helper.purchasingItemType = "inapp";
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 247, new Intent(), 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException e) {
            helper.logError("SendIntentException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            helper.flagEndAsync();
            BillingHelper.getResponseDesc(-1004);
            if (sender.controller.helper != null) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.err_billingFail));
            }
        } catch (RemoteException e) {
            helper.logError("RemoteException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            helper.flagEndAsync();
            BillingHelper.getResponseDesc(-1001);
            if (sender.controller.helper != null) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.err_billingFail));
            }
        }

    }

    /**
     * Wraps the helper in a BillingServiceConnection and binds it only when a service matches the
     * intent; a second call after setup has completed throws IllegalStateException.
     */
    public final void setup() {

        RequestSender sender = new RequestSender(this, 0);
        helper.checkNotDisposed();
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already setServerTime up.");
        }
        helper.serviceConnection = new BillingServiceConnection(helper, sender);
        Intent serviceIntent = new Intent("");
        serviceIntent.setPackage("");
        // When no service matches the intent, nothing is bound.
        List<ResolveInfo> services = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services != null && !services.isEmpty()) {
            // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not
            // already running.
            helper.context.bindService(serviceIntent, helper.serviceConnection, 1);
        } else {
            BillingHelper.getResponseDesc(3);
            BillingHelper setupHelper = sender.controller.helper;
        }

    }

    public interface PurchaseListener {
    }

}
