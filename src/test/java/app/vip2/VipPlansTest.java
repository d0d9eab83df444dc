package app.vip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import com.zenlavio.console.Host;
import com.zenlavio.console.activity.main.MainActivity;

import app.auth.ConsoleAccountManager;
import app.faq2.FaqFragment;
import app.prefs.PrefWriter;
import app.sylevan.TrickRequestSource;
import app.vip.PriceItem;
import app.vip.VipFeature;
import consoleserver.ConsoleServer;
import net.ellazo.AuthCredentials;

/** The VIP screen lists the first plan's features (vip_pln_ls); a coupon (verif_vip_cupn) shows its reduced prices, a wrong one none. */
@RunWith(RobolectricTestRunner.class)
public class VipPlansTest {

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    static void idle(VipViewModel model, boolean untilPrices) throws InterruptedException {
        for (int tries = 0; tries < 60 && (model.planItems.getValue() == null || (untilPrices && model.plans.getValue() == null)); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theFeaturesAreListedAndACouponLowersThePrices() throws Exception {
        ConsoleServer.start();
        ConsoleAccountManager.getInstance().submitCredentials(new AuthCredentials("tkn-player-00000000000000000002", null, "2"));
        VipViewModel model = new VipViewModel.Factory(0).create(VipViewModel.class);
        model.planItems.observeForever(items -> { });
        model.plans.observeForever(plan -> { });
        idle(model, false);
        List<VipFeature> features = model.planItems.getValue();
        assertEquals(1, features.size());
        assertEquals("No ads", features.get(0).getName());

        // the coupon button (VipPlanBinding) with the code typed
        VipRepository repository = model.plansHolder.getValue();
        repository.prices.startCall(new TrickRequestSource("NOPE", 3));
        idle(model, true);
        assertNull(model.plans.getValue());
        repository.prices.startCall(new TrickRequestSource("HALF", 3));
        idle(model, true);
        PriceItem price = model.plans.getValue().getPrices()[0];
        assertEquals(50, price.getPrice());
        assertEquals(Boolean.TRUE, repository.loading.getValue());
    }

    /** The drawer's VIP entry lists the plans, and they are listed again when back brings the page from the back stack. */
    @Test
    public void thePlansAreListedAgainAfterBack() throws Exception {
        // the VIP entry only warns (in English) under the default English interface
        PrefWriter.putString(RuntimeEnvironment.getApplication(), "interface_language", "fa");
        MainActivity main = Host.launch("tkn-player-00000000000000000002", "2");
        Host.tapDrawerEntry(main, 503);
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof VipPlansFragment
                && ((VipPlansFragment) main.getCurrentFragment()).pagerBinding.recycler.getAdapter() != null
                && ((VipPlansFragment) main.getCurrentFragment()).pagerBinding.recycler.getAdapter().getItemCount() > 0));
        VipPlansFragment plans = (VipPlansFragment) main.getCurrentFragment();
        Host.tapDrawerEntry(main, 511);
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() instanceof FaqFragment));
        main.onBackPressed();
        assertTrue(Host.waitFor(() -> main.getCurrentFragment() == plans && plans.getView() != null));
        Host.settle();
        assertTrue(plans.pagerBinding.recycler.getAdapter() != null && plans.pagerBinding.recycler.getAdapter().getItemCount() > 0);
    }
}
