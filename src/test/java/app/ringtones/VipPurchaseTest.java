package app.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenlavio.console.Host;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.billing.model.CoinItem;
import consoleserver.ConsoleServer;

/**
 * Buying a VIP plan from the launcher (a price card's Buy, as it calls the activity): the market's
 * billing service that the host installs is bound, refuses the unpaid purchase with the app's own
 * message, the order stays unpaid and no plan is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    @After
    public void forget() throws Exception {
        Host.forget();
    }

    @Test
    public void aPurchaseIsRefusedUnpaidAndNothingGranted() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        // the market's billing service the host installed is bound as the app starts
        assertTrue(Host.waitFor(() -> main.billingHelper.helper.setupDone));
        // a VIP price card's Buy (ProgressSummaryBinding), as it hands the plan's price to the activity
        main.setupPurchases(new CoinItem(2, "vip_silver_1m", "One month", 100, false, null));
        String refused = main.getString(R.string.err_billingFail);
        assertTrue(Host.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        JsonObject order = server.store.rows("orders", o -> o.get("u_id").getAsInt() == 2).get(0);
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(0, server.store.find("users", "u_id", 2).get("vip_plan_id").getAsInt());
    }
}
