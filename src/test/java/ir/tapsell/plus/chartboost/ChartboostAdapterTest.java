package ir.tapsell.plus.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.chartboost.sdk.Chartboost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adlisteners.AdListener2;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkRequestCallback;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdResponse;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {

    private final List<String> events = new ArrayList<>();
    private AdResponse loaded;

    private final AdNetworkRequestCallback requestCallback = new AdNetworkRequestCallback() {
        @Override
        public void a(AdNetworkError2 error) {
            events.add("failed " + error.zoneId + " " + error.errorMessage);
        }

        @Override
        public void b(AdResponse response) {
            loaded = response;
            events.add("loaded " + response.zoneId);
        }
    };

    private final AdListener2 showCallback = new AdListener2() {
        @Override
        public void onOpened(AdNetworkSuccess success) {
            events.add("opened " + success.zoneId);
        }

        @Override
        public void onClosed(AdNetworkSuccess success) {
            events.add("closed " + success.zoneId);
        }

        @Override
        public void onRewarded(AdNetworkSuccess success) {
            events.add("rewarded " + success.zoneId);
        }

        @Override
        public void onError(AdNetworkError2 error) {
            events.add("error " + error.zoneId + " " + error.errorMessage);
        }
    };

    @Before
    public void startTheNetwork() {
        Chartboost.startWithAppId(RuntimeEnvironment.getApplication(), "app-id", "app-signature");
    }

    @After
    public void forgetThisApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void anInterstitialIsRequestedThenShownAndEachStepReachesItsCallback() {
        ChartboostInterstitial adapter = new ChartboostInterstitial();
        adapter.requestAd(new GeneralAdRequestParams(null, "home", requestCallback), requestCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home", loaded.zoneId);

        adapter.showAd(new AdNetworkShowParams(null, "home", null, loaded, showCallback));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded home", "opened home"), events);
    }

    @Test
    public void aRequestTheNetworkCannotFillFailsWithTheNetworksError() {
        new ChartboostRewardedVideo().requestAd(new GeneralAdRequestParams(null, "", requestCallback), requestCallback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(loaded);
        assertEquals(List.of("failed  NO_AD_FOUND"), events);
    }

    @Test
    public void showingAZoneWithNothingCachedFailsThroughTheShowCallbackOnly() {
        ChartboostRewardedVideo adapter = new ChartboostRewardedVideo();
        adapter.showAd(new AdNetworkShowParams(null, "shop", AdTypeEnum.REWARDED_VIDEO, new AdResponse("shop"), showCallback));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error shop Ad is not ready"), events);
        assertTrue(adapter.callback == showCallback);
    }
}
