/*
 * Declares POST endpoints that RetrofitManager binds to EnvHelper.getMrjBaseUrl. Each takes a
 * prebuilt RequestBody that is sent as it stands, so callers choose its content and media type.
 * The three list calls return WXMiniGameCPMEntity, and the click and exposure reports return
 * WXMiniGameCPMResponse, each as a Single that emits one value or one error.
 */
package com.gh.gamecenter.feature.retrofit;

import com.gh.gamecenter.feature.entity.WXMiniGameCPMEntity;
import com.gh.gamecenter.feature.entity.WXMiniGameCPMResponse;

import okhttp3.RequestBody;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WGameCPMApiService {
    @POST("geteditorrecommend")
    @NotNull
    Single<WXMiniGameCPMEntity> getEditorRecommendList(@Body @NotNull RequestBody body);

    @POST("getgameinfolist")
    @NotNull
    Single<WXMiniGameCPMEntity> getGameInfoList(@Body @NotNull RequestBody body);

    @POST("getuserrecommend")
    @NotNull
    Single<WXMiniGameCPMEntity> getUserRecommendList(@Body @NotNull RequestBody body);

    @POST("reportclick")
    @NotNull
    Single<WXMiniGameCPMResponse> reportClick(@Body @NotNull RequestBody body);

    @POST("reportexposure")
    @NotNull
    Single<WXMiniGameCPMResponse> reportExposure(@Body @NotNull RequestBody body);
}
