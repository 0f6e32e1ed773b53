/*
 * Checks that a `RequestParams` built by a screen reaches the server as the exact JSON body, and
 * that a `@Timeout` on one endpoint cuts that call short. A throwaway local `HttpServer` records
 * each request's body and Content-Type, then Retrofit sends to it through an OkHttp client
 * carrying both app interceptors. Each test gets its own server from `setUp` and stops it in
 * `tearDown`.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.api.client.annotation.Timeout;
import app.api.client.interceptor.DefaultInterceptor;
import app.api.client.interceptor.RequestInterceptor;
import app.api.params.ParamList;
import app.net.request.RequestParams;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * What a screen puts into RequestParams is the JSON body the server receives, and @Timeout gives
 * one call its own timeout.
 */
public class RequestPathTest {

    interface Api {
        @POST("/consumer/demoPlan/queryModule")
        Call<ResponseBody> post(@Body RequestParams params);

        /**
         * The client's read timeout is 10 s and the handler sleeps 2000 ms, so the call can only
         * give up before 1800 ms if the interceptors apply this annotation to the call.
         */
        @Timeout(timeout = 300)
        @POST("/slow")
        Call<ResponseBody> slow(@Body RequestParams params);
    }

    private HttpServer server;
    /**
     * Atomic references because the handler runs on the server's own thread, while the test reads
     * them afterwards on the JUnit thread.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    private final AtomicReference<String> contentType = new AtomicReference<>();
    private Api api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; the chosen one is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            contentType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            // Only the slow endpoint is delayed, 2000 ms, which is past the annotated timeout and
            // the 1800 ms bound in the timeout test.
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {
                }
            }
            // A success envelope with null data, so both endpoints answer 200 once the delay is
            // over.
            byte[] answer = "{\"success\":true,\"code\":\"\",\"msg\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            } catch (IOException ignored) {
            }
        });
        server.start();
        // The interceptors run in the order they are added: `RequestInterceptor` first, then
        // `DefaultInterceptor`.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new DefaultInterceptor())
                .build();
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(Api.class);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops at once, without waiting for an exchange still sleeping in the slow
        // handler.
        server.stop(0);
    }

    @Test
    public void putValuesArriveAsJsonBody() throws IOException {
        RequestParams params = new RequestParams();
        params.put("orgId", "42");
        params.put("pageNum", 1);
        // Mixes plain `put` with the typed putters, nested lists and a nested `RequestParams`, so
        // each kind must come out as its JSON form.
        params.putInt("pageSize", 20);
        params.putString("title", "会议");
        ParamList ids = new ParamList();
        ids.add("a");
        ids.add(7);
        params.putArray("ids", ids);
        RequestParams item = new RequestParams();
        item.put("functionIds", new ParamList());
        ParamList items = new ParamList();
        items.addParams(item);
        params.put("wallAreaVOS", items);

        assertEquals(200, api.post(params).execute().code());

        assertTrue(contentType.get().startsWith("application/json"));
        // The expected text fixes key order as insertion order, keeps "42" a string and 1 a
        // number, keeps the non-ASCII title as is, and gives the empty `ParamList` as [].
        assertEquals("{\"orgId\":\"42\",\"pageNum\":1,\"pageSize\":20,\"title\":\"会议\",\"ids\":[\"a\",7],"
                + "\"wallAreaVOS\":[{\"functionIds\":[]}]}", received.get());
        JsonObject json = new Gson().fromJson(received.get(), JsonObject.class);
        // Parsed back as well, so `pageNum` is shown to arrive as a JSON number and not as text.
        assertEquals(1, json.get("pageNum").getAsInt());
    }

    @Test
    public void timeoutAnnotationShortensTheCall() throws IOException {
        long start = System.nanoTime();
        try {
            api.slow(new RequestParams()).execute();
            fail("the slow answer should time out");
        } catch (InterruptedIOException expected) {
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            // The 1800 ms bound sits below the handler's 2000 ms sleep, so passing proves the call
            // stopped early and not that the server answered.
            assertTrue("took " + ms + " ms", ms < 1800);
        }
    }
}
