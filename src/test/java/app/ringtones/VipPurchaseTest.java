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

import app.requestmoney.RequestMoneyRowTest;
import app.vip2.VipPlansFragment;
import consoleserver.ConsoleServer;

/**
 * Buying a VIP plan from the launcher (the profile's Become VIP, a coupon applied, its price shown, a price card's Buy): the market's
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
        // the profile's Become VIP, the seeded coupon applied: the plan's price cards show
        RequestMoneyRowTest.tapProfileRow(main, main.getString(R.string.vip_becomevip));
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof VipPlansFragment));
        VipPlansFragment plans = (VipPlansFragment) main.getCurrentFragment();
        Host.settle();
        // the first plan's price at 240000, halved by the coupon: 120000 reads 120,000
        server.store.find("vipPlans", "vip_plan_id", 1).getAsJsonArray("prc_ls").get(0).getAsJsonObject().addProperty("prc_orig", 240000);
        plans.cardsBinding.emailField.setText("HALF");
        RequestMoneyRowTest.find(main, main.getString(R.string.word_apply)).performClick();
        assertTrue(Host.waitFor(() -> RequestMoneyRowTest.find(main, main.getString(R.string.word_buy)) != null));
        assertTrue(RequestMoneyRowTest.find(main, "120") != null && RequestMoneyRowTest.find(main, ",000") != null);
        RequestMoneyRowTest.find(main, main.getString(R.string.word_buy)).performClick();
        String refused = main.getString(R.string.err_billingFail);
        assertTrue(Host.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        JsonObject order = server.store.rows("orders", o -> o.get("u_id").getAsInt() == 2).get(0);
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(0, server.store.find("users", "u_id", 2).get("vip_plan_id").getAsInt());
    }
}
