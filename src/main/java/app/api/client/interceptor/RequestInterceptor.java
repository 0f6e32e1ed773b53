/*
 * Reads the Retrofit Invocation tag on each request. When the called interface method carries
 * @Timeout, the request proceeds through a chain whose three timeouts are replaced by that value;
 * other requests pass on unchanged.
 */
package app.api.client.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.api.client.annotation.Timeout;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

/**
 * Gives a call whose ClientApi method carries @Timeout that timeout instead of the client's.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Retrofit tags the requests it builds with the Invocation; requests made directly through
        // OkHttp carry no tag and keep the client defaults.
        Invocation invocation = request.tag(Invocation.class);
        if (invocation != null) {
            Timeout timeout = invocation.method().getAnnotation(Timeout.class);
            if (timeout != null) {
                // The with*Timeout calls return a new chain, so the result must be reassigned
                // before proceed; OkHttp allows this only in an application interceptor, not a
                // network one.
                chain = chain.withConnectTimeout(timeout.timeout(), TimeUnit.MILLISECONDS)
                        .withReadTimeout(timeout.timeout(), TimeUnit.MILLISECONDS)
                        .withWriteTimeout(timeout.timeout(), TimeUnit.MILLISECONDS);
            }
        }
        return chain.proceed(request);
    }
}
