/*
 * Builds one shared OkHttp client and Retrofit instance in a static initializer, which runs on
 * first use of the class, and hands out a ClientApi proxy created lazily from that Retrofit
 * instance. The setup covers the Gson date format, ten-second timeouts, three interceptors and an
 * RxJava3 call adapter. getApiService creates the proxy once and returns the same one afterwards.
 */
package app.api.client;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.client.interceptor.DefaultInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import app.api.client.interceptor.RequestInterceptor;
import app.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ApiClient {
    public static Retrofit retrofit;
    public static ClientApi clientApi;
    public static final Object lock = new Object();
    public static OkHttpClient httpClient;
    static {
        GsonBuilder jsonBuilder = new GsonBuilder();
        jsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Gson gson = jsonBuilder.create();

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> LogUtil.log("Logging", message));
//         设置 Log 等级。
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(10, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order they are added, so the logger placed
        // last sees each request after RequestInterceptor and DefaultInterceptor have handled it.
        httpClientBuilder.addInterceptor(new RequestInterceptor());
        httpClientBuilder.addInterceptor(new DefaultInterceptor());
        httpClientBuilder.addInterceptor(loggingInterceptor);
        httpClient = httpClientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // passHost is read only here, so reassigning that public field later does not move this
        // Retrofit instance.
        retrofitBuilder.baseUrl(ApiPaths.passHost);
        retrofitBuilder.client(httpClient);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }


    /**
     * String.valueOf turns a null value into the text "null", and an existing entry under the same
     * key is replaced.
     */
    public static void addTextPart(Map<String, RequestBody> map, String key, Object value) {
        map.put(key,
                RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), String.valueOf(value)));
    }

    /**
     * get ClientApi instance
     */
    public static ClientApi getApiService() {
        // Holding the lock across the null check and the create call means concurrent first
        // callers still end up sharing a single proxy.
        synchronized (lock) {
            if (clientApi == null) {
                clientApi = retrofit.create(ClientApi.class);
            }
            return clientApi;
        }
    }
}
