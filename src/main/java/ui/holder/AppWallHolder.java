/*
 * Binds an app-wall ad row by fetching its banner over the network. Once AdBindChecker allows the
 * bind, it marks the binding, posts the ad item's request parameters as JSON, and hands the async
 * response to a BannerCallback. The callback holds a dispatcher tied to this binding and item.
 */
package ui.holder;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.adUtils.AdBindChecker;
import com.zenlavio.console.adUtils.AdRequestParams;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.ads.AdEntry;
import app.ads.AdItem;
import app.ads.AdResponse;
import app.model3.Identifiable;
import app.network.BannerApi;
import app.network.BannerCallback;
import app.network.CallbackContainer;
import app.network.NetworkConfig;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppWallHolder<T extends Identifiable> extends AdHolder2<T> {

    public AppWallHolder(ViewDataBinding viewDataBinding, Visibility visibility) {
        super(viewDataBinding, visibility);
    }

    @Override
    public void bind(AdEntry<T> adEntry) {
        ViewDataBinding viewDataBinding = this.binding;
        AdItem adItem = adEntry.adItem;
        // The check also gets the current visibility, so a row that is not visible can be skipped.
        if (AdBindChecker.canBindAd(viewDataBinding, adItem, this.visibility.isVisible())) {
            // Sets binding variable 96 to true and flushes it right away, so the layout updates
            // before the network reply.
            viewDataBinding.setVariable(96, Boolean.TRUE);
            viewDataBinding.executePendingBindings();
            // The placement sent to the server depends on whether the item is full width.
            String str = adItem.isFullWidth() ? "full" : "appwall";
            AdRequestParams adRequestParams = new AdRequestParams(adItem, str);
            RequestBody okHtppRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(adRequestParams).toString());
            CallbackContainer callbackContainer = new CallbackContainer();
            ActionDispatcher2 dispatcher = new ActionDispatcher2(viewDataBinding, adItem);
            Gson gson = NetworkConfig.gson;
            // A new Retrofit instance and OkHttp client are built on every bind, with a 15-second
            // connect timeout and 20-second read and write timeouts.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("http://ads.example");
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(NetworkConfig.gson));
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(15L, unit);
            clientBuilder.readTimeout(20L, unit);
            clientBuilder.writeTimeout(20L, unit);
            retrofitBuilder.client(clientBuilder.build());
            // enqueue returns at once, and BannerCallback runs when the response or failure
            // arrives.
            retrofitBuilder.build().create(BannerApi.class).receiveBanner(okHtppRequestBody).enqueue((Callback<AdResponse>) (Callback) new BannerCallback(callbackContainer, dispatcher));
        }
    }
}
