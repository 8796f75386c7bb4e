/*
 * Sends HTTP requests to endpoints looked up by name in a map of endpoint definitions, and wraps
 * each outcome in an ApiResult. The constructor builds the call factory with a signing interceptor
 * and a timeout interceptor that holds per-endpoint overrides. requestJson and requestBytes build
 * each request through newRequestBuilder and applyHeaders, which combine headers, URL parts and
 * query parameters from the configuration and the endpoint, then hand it to executeRequest.
 * Account data such as the user id and tokens is read and written on config.account(), so it is
 * shared with anything else that holds that configuration.
 */
package app.http2;

import app.sign.RequestHandler;

import app.handler.AnnouncementBannerAdapter;

import app.http.CallFactory;
import app.http.Headers;
import app.http.HttpUrl;
import app.http.MediaType;
import app.http.Request;
import app.http.RequestBody;
import com.gh.gamecenter.common.retrofit.Response;
import app.http.ResponseBody;

import app.error.ErrorCode;

import net.client.HttpClients;
import net.client.SignInterceptor;
import net.client.TimeoutInterceptor;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.CommentActions;
import app.config.GameCollectionHotListAdapter;
import app.config.NdkPackageInfo;
import app.config.VideoPlaybackHelper;

import app.result.ApiResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.compress.Lz4Codec;

public abstract class BaseApiClient implements ApiClient {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
    public static final MediaType MEDIA_TYPE_PROTOBUF = MediaType.parse("application/x-protobuf");
    public static final Logger LOGGER = LoggerFactory.getLogger(BaseApiClient.class);
    public String name;
    public CallFactory callFactory;

    /**
     * Created in the constructor and handed to the signing interceptor, so the signer and
     * getMetricsCollector share one instance.
     */
    public RequestHandler metricsCollector;

    public Map<String, CommentActions> endpoints;

    /**
     * Zero means unset. Only resolveConnectTimeout and resolveReadTimeout read these, and they
     * fall back to their arguments.
     */
    public int connectTimeout;
    public int readTimeout;
    public NdkPackageInfo config;

    public BaseApiClient() {
    }

    public BaseApiClient(NdkPackageInfo config, Map<String, CommentActions> endpoints) {
        this(config, null, endpoints);
    }

    public BaseApiClient(NdkPackageInfo config,
                           Proxy proxy,
                           Map<String, CommentActions> endpoints) {
        this.config = config;
        this.endpoints = endpoints;
        metricsCollector = new AnnouncementBannerAdapter();
        SignInterceptor signInterceptor =
                new SignInterceptor((AnnouncementBannerAdapter) metricsCollector, this.config.account());
        TimeoutInterceptor.Timeouts defaultTimeout = new TimeoutInterceptor.Timeouts(
                config.connectTimeout(), config.readTimeout());
        Map<String, TimeoutInterceptor.Timeouts> endpointTimeouts = new HashMap<>();
        // Only endpoints with their own timeouts that differ from the defaults get an override.
        for (Map.Entry<String, CommentActions> endpointEntry : endpoints.entrySet()) {
            CommentActions endpoint = endpointEntry.getValue();
            // Example: with defaults 5000/10000, an endpoint of 0/0 or 5000/10000 gets no entry,
            // while 3000/0 gets an override of 3000/0 that keeps its zero read value.
            if ((endpoint.connectMs() != 0 || endpoint.readMs() != 0)
                    && (defaultTimeout.getConnectMs() != endpoint.connectMs()
                    || defaultTimeout.getReadMs() != endpoint.readMs())) {
                endpointTimeouts.put(endpointEntry.getKey(), new TimeoutInterceptor.Timeouts(
                        endpoint.connectMs(), endpoint.readMs()));
            }
        }
        TimeoutInterceptor timeoutInterceptor =
                new TimeoutInterceptor(defaultTimeout, endpointTimeouts);
        // Both branches give the client the configuration's connect and read timeouts as its base
        // values and differ only in whether the proxy is used.
        if (proxy == null) {
            callFactory = HttpClients.newClient(
                    this.config.connectTimeout(), this.config.readTimeout(),
                    signInterceptor, timeoutInterceptor);
        } else {
            callFactory = HttpClients.newClientWithProxy(
                    this.config.connectTimeout(), this.config.readTimeout(),
                    proxy, signInterceptor, timeoutInterceptor);
        }
    }

    @Override
    public ApiResult requestJson(String endpointName, List<VideoPlaybackHelper> params, String json) {
        // An unknown name returns an ENOAPI result without building a request or touching the
        // network.
        CommentActions endpoint = endpoints.get(endpointName);
        if (endpoint == null) {
            return new ApiResult(null, ErrorCode.ENOAPI.getNumber(),
                    new Exception(ErrorCode.getErrorDesc(ErrorCode.ENOAPI)));
        }
        Request.Builder builder = newRequestBuilder(endpointName, params);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        String method = endpoint.method();
        // A GET sends no body, so the JSON body built above is dropped, yet the JSON Content-Type
        // header is still set. Any other method sends the JSON under the body's own content type.
        if ("GET".equals(method)) {
            body = null;
            builder.header("Content-Type", "application/json; charset=utf-8");
        } else {
            builder.header("Content-Type", body.contentType().toString());
        }
        builder.method(method, body);
        return executeRequest(endpointName, builder.build());
    }

    @Override
    public ApiResult requestBytes(String endpointName, List<VideoPlaybackHelper> params,
                                  Map<String, String> headers, byte[] bytes, String flag) {
        CommentActions endpoint = endpoints.get(endpointName);
        if (endpoint == null) {
            return new ApiResult(null, ErrorCode.ENOAPI.getNumber(),
                    new Exception(ErrorCode.getErrorDesc(ErrorCode.ENOAPI)));
        }
        Request.Builder builder = newRequestBuilder(endpointName, params);
        // Caller headers are added before the Content-Type header is set below.
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // bytes must be non-null, since clone throws NullPointerException otherwise.
        final byte[] data = bytes.clone();
        byte[] actual = data;
        // A flag of lz4 in any letter case sends the compressed form of the input. Any other
        // value, including null, sends the clone unchanged.
        if (flag != null && flag.equalsIgnoreCase("lz4")) {
            actual = Lz4Codec.compress(bytes);
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_PROTOBUF, actual);
        builder.header("Content-Type", body.contentType().toString());
        // The request is always a POST with the protobuf media type, whatever method the endpoint
        // declares.
        builder.post(body);
        return executeRequest(endpointName, builder.build());
    }

    @Override
    public String getUserId() {
        return config.account().getUserId();
    }

    @Override
    public void setUserId(String userId) {
        config.account().setUserId(userId);
    }

    @Override
    public void setConnectTimeout(int connectTimeout) {
        HttpClients.withConnectTimeout(callFactory.newBuilder(), connectTimeout);
    }

    @Override
    public void setReadTimeout(int readTimeout) {
        HttpClients.withReadTimeout(callFactory.newBuilder(), readTimeout);
    }

    @Override
    public void setCallFactory(CallFactory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        config.setBaseUrl(baseUrl);
    }

    @Override
    public void setAccessToken(String accessToken) {
        config.account().setAccessToken(accessToken);
    }

    @Override
    public String getDeviceId() {
        return config.account().getDeviceId();
    }

    @Override
    public String getSessionToken() {
        return config.account().getSessionToken();
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        config.account().setRefreshToken(refreshToken);
    }

    @Override
    public String getDeviceModel() {
        return config.account().getDeviceModel();
    }

    @Override
    public void setConfig(NdkPackageInfo config) {
        // Replaces only the configuration reference. callFactory and its interceptors, built from
        // the configuration given at construction, are not rebuilt.
        this.config = config;
    }

    @Override
    public void setLogTag(String tag) {
        config.setLogTag(tag);
    }

    @Override
    public void setPlatform(String platform) {
        config.account().setPlatform(platform);
    }

    public Map<String, CommentActions> getEndpoints() {
        return endpoints;
    }

    public final int resolveConnectTimeout(int timeout, int defaultTimeout) {
        // Fallback order is defaultTimeout if nonzero, else timeout if nonzero, else 5000.
        // Example: with the field at 0, defaultTimeout 0 and timeout 3000 give 3000, while a
        // nonzero field such as 2000 wins over both.
        int defaultValue = defaultTimeout == 0 ? (timeout == 0 ? 5000 : timeout) : defaultTimeout;
        return connectTimeout == 0 ? defaultValue : connectTimeout;
    }

    public final int resolveReadTimeout(int timeout, int defaultTimeout) {
        // Same rule as resolveConnectTimeout, using the readTimeout field.
        int defaultValue = defaultTimeout == 0 ? (timeout == 0 ? 5000 : timeout) : defaultTimeout;
        return readTimeout == 0 ? defaultValue : readTimeout;
    }

    public CallFactory getCallFactory() {
        return callFactory;
    }

    public RequestHandler getMetricsCollector() {
        return metricsCollector;
    }

    public NdkPackageInfo getConfig() {
        return config;
    }

    /**
     * Every path returns an ApiResult and no Exception escapes. A missing call factory gives
     * UNKNOWN. A status of 300 or more gives EHTTP with the body text as the error message, plus
     * the headers and code. A thrown exception gives EHTTP with only the generic description.
     */
    public final ApiResult executeRequest(String endpointName, Request request) {
        Response response = null;
        try {
            CallFactory callFactory = getCallFactory();
            if (callFactory == null) {
                return new ApiResult(null, ErrorCode.UNKNOWN.getNumber(),
                        new IllegalStateException(""));
            }

            response = callFactory.newCall(request).execute();
            ResponseBody responseBody = response.body();
            int code = response.code();
            Headers headers = response.headers();

            // Because the check is code >= 300, a 302 reaching this point is treated the same as a
            // 404.
            if (code >= 300) {
                return new ApiResult(null, ErrorCode.EHTTP.getNumber(),
                        new Exception(responseBody != null ? responseBody.string() : ""),
                        headers, code);
            }
            // The body is read fully here, before the finally block closes the response.
            byte[] bytes = responseBody != null ? responseBody.bytes() : null;
            return new ApiResult(bytes, ErrorCode.SUCCESS.getNumber(), null, headers, code);
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResult(
                    null,
                    ErrorCode.EHTTP.getNumber(),
                    new Exception(ErrorCode.getErrorDesc(ErrorCode.EHTTP)));
        } finally {
            // Closing in finally releases the response on success, error status and exception
            // alike. The error path has already read the body string before this runs.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Either list may be null. Duplicates, as decided by the header type's equals and hashCode,
     * collapse to one, and the result has no defined order.
     */
    public final Collection<GameCollectionHotListAdapter> mergeFilters(List<GameCollectionHotListAdapter> first, List<GameCollectionHotListAdapter> second) {
        Set<GameCollectionHotListAdapter> filters = new HashSet<>();
        if (first != null) {
            filters.addAll(first);
        }
        if (second != null) {
            filters.addAll(second);
        }
        return filters;
    }

    /**
     * Keeps every element in order, duplicates included, and treats a null list as empty.
     */
    public final List<VideoPlaybackHelper> concatParams(List<VideoPlaybackHelper> first, List<VideoPlaybackHelper> second) {
        List<VideoPlaybackHelper> params = new ArrayList<>();
        if (first != null) {
            params.addAll(first);
        }
        if (second != null) {
            params.addAll(second);
        }
        return params;
    }

    public final Request.Builder applyHeaders(Request.Builder builder, String endpointName, List<VideoPlaybackHelper> pairs) {
        // Looks the endpoint up again with no null check. The public request methods check first,
        // so other callers must pass a known name.
        CommentActions endpoint = endpoints.get(endpointName);
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        for (GameCollectionHotListAdapter header : mergeFilters(config.headers(), endpoint.headers())) {
            builder.addHeader(header.name(), header.value());
        }

        // Caller pairs come before the endpoint's fixed parameters in the query string.
        List<VideoPlaybackHelper> params = concatParams(pairs, endpoint.params());
        urlBuilder.scheme(config.scheme());
        urlBuilder.host(config.host());
        urlBuilder.addPathSegments(endpoint.path());
        for (VideoPlaybackHelper param : params) {
            urlBuilder.addQueryParameter(param.name(), param.value());
        }
        builder.url(urlBuilder.build());
        return builder;
    }

    public final Request.Builder newRequestBuilder(String endpointName, List<VideoPlaybackHelper> pairs) {
        Request.Builder builder = new Request.Builder();
        return applyHeaders(builder, endpointName, pairs);
    }
}
