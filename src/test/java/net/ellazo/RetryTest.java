package net.ellazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import api.MainApi;
import app.billing.model.BaseResponse;
import app.state.LoadState;
import app.state.UserRequirement;
import consoleserver.ConsoleServer;

/** Requests are sent again on a failed answer, up to their limit; an unreadable answer is not. */
@RunWith(RobolectricTestRunner.class)
public class RetryTest {

    HttpServer http;
    final AtomicInteger requests = new AtomicInteger();
    /** Answers before this many requests fail with 500; then the body below is sent. */
    int failures;
    String body = "{\"dres\":12}";
    MainApi api;

    @Before
    public void serve() throws IOException {
        ConsoleServer.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            boolean fail = requests.incrementAndGet() <= failures;
            byte[] out = (fail ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 500 : 200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        http.start();
        // the app's own Retrofit setup, pointed at this test's server
        api = ApiServiceFactory.retrofit.newBuilder().baseUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/")
                .build().create(MainApi.class);
    }

    @After
    public void stop() throws Exception {
        com.zenlavio.console.Host.forget();
        http.stop(0);
    }

    List<ApiResource<BaseResponse>> fetch(int maxRetries) throws InterruptedException {
        requests.set(0);
        List<ApiResource<BaseResponse>> seen = new ArrayList<>();
        new RetryingRequest<BaseResponse>(UserRequirement.NONE, false, (app.state.MenuItemSpec) null, 10, false, maxRetries)
                .fetch(MainApi.class, service -> api.setSelectedItem("uf_sel", 1, 1), seen::add);
        await(seen);
        return seen;
    }

    static void await(List<? extends ApiResource<?>> seen) throws InterruptedException {
        for (int tries = 0; tries < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).status == LoadState.STARTED); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aFailedAnswerIsRetriedUpToTheLimit() throws InterruptedException {
        failures = 2;
        List<ApiResource<BaseResponse>> seen = fetch(2);
        assertEquals(3, requests.get());
        assertTrue(seen.get(seen.size() - 1).isSuccess());
        // one retry allowed: the second failure is the answer
        failures = 5;
        seen = fetch(1);
        assertEquals(2, requests.get());
        assertTrue(seen.get(seen.size() - 1).isFailed());
    }

    @Test
    public void anUnreadableAnswerIsNotRetried() throws InterruptedException {
        body = "not json";
        List<ApiResource<BaseResponse>> seen = fetch(2);
        assertEquals(1, requests.get());
        assertTrue(seen.get(seen.size() - 1).isFailed());
    }

    @Test
    public void aLiveDataRequestWaitsForAnObserverAndRetries() throws InterruptedException {
        failures = 1;
        ApiLiveData<BaseResponse> data = new ApiLiveData<>(UserRequirement.NONE, false, (app.billing.model.ResourceMessage) null, 10, false, 2);
        data.startCall(service -> api.setSelectedItem("uf_sel", 1, 1));
        Thread.sleep(200);
        assertEquals(0, requests.get());
        List<ApiResource<BaseResponse>> seen = new ArrayList<>();
        data.observeForever(seen::add);
        await(seen);
        assertEquals(2, requests.get());
        assertTrue(seen.get(seen.size() - 1).isSuccess());
    }
}
