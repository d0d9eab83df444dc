package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * The helper's connection to the market's billing service. On connecting, the helper takes the
 * service and counts as set up when the service supports in-app items at API version 3; a
 * disconnect drops the service again.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final BillingHelper helper;
    public final RequestSender sender;

    public BillingServiceConnection(BillingHelper helper, RequestSender sender) {
        this.helper = helper;
        this.sender = sender;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        helper.service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (helper.disposed) {
            return;
        }
        helper.logDebug("Billing service connected.");
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        String packageName = helper.context.getPackageName();
        try {
            int response = helper.service.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                helper.logError("In-app billing version 3 not supported: " + BillingHelper.getResponseDesc(response));
                return;
            }
            helper.setupDone = true;
        } catch (RemoteException e) {
            helper.logError("RemoteException while setting up in-app billing.");
            e.printStackTrace();
        }
    }
}
