package app.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.activity.main.MainDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.MainApi;
import app.auth.ConsoleAccountManager;
import app.billing.model.CoinItem;
import app.billing.model.PurchaseResponse;
import billing.BillingController;
import billing.PurchaseToConsume;
import consoleserver.ConsoleServer;
import net.ellazo.ApiResource;
import net.ellazo.AuthCredentials;

/** Buying a VIP plan stays unpaid: the order is kept unpaid, its check is refused, no plan is granted. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    @After
    public void forget() {
        MainApplication.appContextRef = null;
        com.zenlavio.console.db.AppDB.INSTANCE = null;
        liveevent.EventBus.entries.clear();
        ConsoleAccountManager.instance = null;
    }

    @Test
    public void aPurchaseIsRefusedAndNothingGranted() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingController billing = new BillingController(activity, activity);
        // the market's service, as its connection sets it (its intent can't be resolved here): it refuses to sell
        billing.helper.service = new com.android.vending.billing.IInAppBillingService.Stub();
        billing.helper.setupDone = true;
        // a price card's click (ProgressSummaryBinding), as MainActivity.setupPurchases sends it
        CoinItem plan = new CoinItem(2, "vip_silver_1m", "One month", 100, false, null);
        billing.purchasesCache.fetch(MainApi.class, new TaskDispatcher(plan), new ActionDispatcher(billing, plan));
        for (int tries = 0; tries < 100 && server.store.rows("orders", o -> o.get("u_id").getAsInt() == 2).isEmpty(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        JsonObject order = server.store.rows("orders", o -> o.get("u_id").getAsInt() == 2).get(0);
        assertFalse(order.get("paid").getAsBoolean());

        // the market's purchase, checked with the server, is refused as not paid
        List<ApiResource<PurchaseResponse>> checked = new ArrayList<>();
        PurchaseToConsume bought = new PurchaseToConsume("inapp",
                "{\"orderId\":\"o-1\",\"productId\":\"vip_silver_1m\",\"purchaseToken\":\"order-" + order.get("id").getAsInt() + "\"}", "sig");
        billing.inventoryCache.fetch(MainApi.class, new MainDispatcher(Collections.singletonList(bought), 0), checked::add);
        for (int tries = 0; tries < 100 && (checked.isEmpty() || checked.get(checked.size() - 1).status == app.state.LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(checked.get(checked.size() - 1).data.isResultCode4());
        assertEquals(0, server.store.find("users", "u_id", 2).get("vip_plan_id").getAsInt());
    }
}
