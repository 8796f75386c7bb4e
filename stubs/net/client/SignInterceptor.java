// Stand-in for the QY accelerator SDK (not served by any registry): the interceptor that would sign
// each API request for the account. The signing scheme is the SDK's own and is not here, so
// requests pass through unchanged.
package net.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    public SignInterceptor(Object metricsCollector, Object account) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
