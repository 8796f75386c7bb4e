/*
 * Posts a prebuilt request body to bid/fetch and emits the parsed bid once; every bid request
 * carries the No-Retry header.
 */
package apiservice;

import com.gh.gamecenter.feature.entity.DspEntity;

import okhttp3.RequestBody;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DspApi {
    @NotNull
    @POST("bid/fetch")
    @Headers({"No-Retry: true"})
    Single<DspEntity> fetchDspBid(
            @retrofit2.http.Body @NotNull RequestBody body
    );
}
