// Stand-in for the QY accelerator SDK (not served by any registry): the interceptor that would give
// some endpoints their own timeouts. Requests do not say which endpoint they belong to here, so they
// pass through with the client's own timeouts.
package net.client;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {

    public TimeoutInterceptor(Timeouts defaults, Map<String, Timeouts> endpointTimeouts) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /** A connect and a read timeout, in milliseconds. */
    public static class Timeouts {

        private final int connectMs;
        private final int readMs;

        public Timeouts(int connectMs, int readMs) {
            this.connectMs = connectMs;
            this.readMs = readMs;
        }

        public int getConnectMs() {
            return connectMs;
        }

        public int getReadMs() {
            return readMs;
        }
    }
}
