/*
 * Declares the operations of a client that sends JSON or raw-byte requests to named endpoints, and
 * exposes the account, timeout, transport and configuration settings those requests use.
 */
package app.http2;

import app.http.CallFactory;

import java.util.List;
import java.util.Map;

import app.config.NdkPackageInfo;
import app.config.VideoPlaybackHelper;

import app.result.ApiResult;

public interface ApiClient {

    ApiResult requestJson(String endpointName, List<VideoPlaybackHelper> params, String json) throws Exception;

    /**
     * In the implementation shown, a flag of lz4 in any letter case compresses the bytes before
     * they are sent.
     */
    ApiResult requestBytes(String endpointName, List<VideoPlaybackHelper> params, Map<String, String> headers, byte[] bytes, String flag);

    String getUserId();

    void setUserId(String userId);

    void setConnectTimeout(int connectTimeout);

    void setReadTimeout(int readTimeout);

    void setCallFactory(CallFactory callFactory);

    void setBaseUrl(String baseUrl);

    void setAccessToken(String accessToken);

    String getDeviceId();

    String getSessionToken();

    void setRefreshToken(String refreshToken);

    String getDeviceModel();

    void setConfig(NdkPackageInfo config);

    void setLogTag(String tag);

    void setPlatform(String platform);
}
