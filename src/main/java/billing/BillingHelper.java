package billing;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import app.billing.store.StoreHandler;

/**
 * The app's side of the market's in-app billing service (stubs/java stands in for the service and
 * answers unpaid): the bound service, the state of setup and of the one asynchronous operation
 * allowed at a time, and the purchase flow's request code, item type and listener.
 */
public class BillingHelper {
    public static final String TAG = "BillingHelper";

    public final Context context;
    public final String publicKey;
    public IInAppBillingService service;
    public ServiceConnection serviceConnection;
    public boolean setupDone;
    public boolean disposed;
    public boolean disposeAfterAsync;
    public boolean asyncInProgress;
    public String asyncOperation = "";
    public final Object asyncLock = new Object();
    public int requestCode;
    public String purchasingItemType;
    public PurchaseListener purchaseListener;

    public BillingHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    /** Told of the result of a purchase flow. */
    public interface PurchaseListener {
    }

    /** Told when the owned items have been queried. */
    public interface PurchaseConsumer {
    }

    /** Told when one purchase has been consumed. */
    public interface PurchaseCallback {
        void onConsumed(PurchaseToConsume purchase, PurchaseInfo result);
    }

    /** Told when a list of purchases has been consumed. */
    public interface PurchaseHandler {
    }

    public static class BillingException extends Exception {
        public BillingException(String message) {
            super(message);
        }
    }

    public static class AsyncInProgressException extends BillingException {
        public AsyncInProgressException(String message) {
            super(message);
        }
    }

    public static String getResponseDesc(int code) {
        return StoreHandler.getResponseDescription(code);
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("BillingHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): billing is not set up.");
            throw new IllegalStateException("Billing is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * A missing code counts as 0; Integer and Long are read, any other type throws.
     */
    public int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        logError("Unexpected type for bundle response code: " + code.getClass().getName());
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    public void flagStartAsync(String operation) throws AsyncInProgressException {
        synchronized (asyncLock) {
            if (asyncInProgress) {
                throw new AsyncInProgressException("Can't start async operation (" + operation
                        + ") because another async operation (" + asyncOperation + ") is in progress.");
            }
            asyncOperation = operation;
            asyncInProgress = true;
        }
    }

    /**
     * Ends the running operation; a disposal asked for while it ran happens now.
     */
    public void flagEndAsync() {
        synchronized (asyncLock) {
            asyncOperation = "";
            asyncInProgress = false;
            if (disposeAfterAsync) {
                try {
                    dispose();
                } catch (AsyncInProgressException ignored) {
                }
            }
        }
    }

    /**
     * Unbinds the service and makes the helper unusable.
     */
    public void dispose() throws AsyncInProgressException {
        synchronized (asyncLock) {
            if (asyncInProgress) {
                throw new AsyncInProgressException("Can't dispose because an async operation ("
                        + asyncOperation + ") is in progress.");
            }
        }
        setupDone = false;
        if (serviceConnection != null && context != null && service != null) {
            context.unbindService(serviceConnection);
        }
        disposed = true;
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, "In-app billing error: " + message);
    }
}
