/*
 * Rewrites each outgoing request before passing it down the chain, adding a JSON Accept header
 * only when none is present, so a call's own Accept value always wins.
 */
package app.api.client.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks for JSON answers where a call sets no Accept header of its own.
 */
public class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() is null only when no Accept header exists at all; since Request objects are
        // immutable, newBuilder().header sets the header on a copy.
        if (request.header("Accept") == null) {
            request = request.newBuilder().header("Accept", "application/json").build();
        }
        return chain.proceed(request);
    }
}
