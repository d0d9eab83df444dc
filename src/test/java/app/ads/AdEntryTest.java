package app.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlavio.console.object.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.billing.model.ExtendedPagedResponse;
import app.time.SyncDate;

/** Where the ads of a page fall among its items. */
@RunWith(RobolectricTestRunner.class)
public class AdEntryTest {

    static final String PAGE = "{\"dres\":12,\"ls\":[{\"u_id\":1},{\"u_id\":2},{\"u_id\":3},{\"u_id\":4}],"
            + "\"unrel_data\":{\"ad_inf\":[{\"order_id\":3,\"net\":2,\"pos\":3},{\"order_id\":1,\"net\":2,\"pos\":1},"
            + "{\"order_id\":9,\"net\":2,\"pos\":4},{\"order_id\":5,\"net\":99,\"pos\":2}]}}";

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    static List<String> order() {
        ExtendedPagedResponse<User, Void> page = new Gson().fromJson(PAGE,
                new TypeToken<ExtendedPagedResponse<User, Void>>() {}.getType());
        List<String> order = new ArrayList<>();
        for (AdEntry<User> entry : AdEntry.buildEntries(page)) {
            order.add(entry.isAdItem() ? "ad" + entry.adItem.orderId : "u" + entry.ad.getId());
        }
        return order;
    }

    @Test
    public void adsFallAtTheirPositionsUnlessPastTheEndUnknownOrClosed() {
        // positions count in the items' own order; an ad at the end or of an unknown network is left out
        assertEquals(List.of("u1", "ad1", "u2", "u3", "ad3", "u4"), order());
        // an ad closed less than two hours ago stays out
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE).edit()
                .putLong("ad_hd_1", SyncDate.getSyncTime() + 60).commit();
        assertEquals(List.of("u1", "u2", "u3", "ad3", "u4"), order());
    }
}
