package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.ads.AdItem;

/** A trick's interstitials: the list's order is the order the networks are tried in. */
@RunWith(RobolectricTestRunner.class)
public class AdFallbackTest {

    @Before
    public void startServer() {
        // the server stand-in's address set before the fragment makes the app's client, which keeps it for the run
        consoleserver.ConsoleServer.start();
    }

    @After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
        InterstitialAd.showing = null;
    }

    static AdItem ad(int network, String token) {
        return new AdItem(network, network, token, 0, 0, 1);
    }

    @Test
    public void aFailedOrUnknownNetworkFallsBackToTheNextItem() {
        // an AdMob unit with no fill fails to load, network 7 is unknown: the third item is shown, not the fourth
        new TrickFragment().tryShowAd(List.of(ad(1, ""), ad(7, "x"), ad(1, "unit-b"), ad(1, "unit-c")), 0);
        ShadowLooper.idleMainLooper();
        assertEquals("unit-b", InterstitialAd.showing.getAdUnitId());
    }

    @Test
    public void whenEveryNetworkFailsNothingIsShown() {
        new TrickFragment().tryShowAd(List.of(ad(1, ""), ad(5, "y")), 0);
        ShadowLooper.idleMainLooper();
        assertNull(InterstitialAd.showing);
    }
}
