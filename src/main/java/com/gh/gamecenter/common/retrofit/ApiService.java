/*
 * A Retrofit interface whose methods each return an RxJava Single that sends the HTTP request when
 * subscribed, with paths resolved against the base URL given to provideService.
 */
package com.gh.gamecenter.common.retrofit;

import com.gh.gamecenter.common.entity.OssEntity;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Multipart;

public interface ApiService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/v5d5d0/rsa/cert")
    @NotNull
    Single<ResponseBody> getRsaPublicKey();

    @POST("shares")
    @NotNull
    Single<ResponseBody> postShareResult(@Body @NotNull RequestBody requestBody);

    @POST("activity/reward_points/{activity_id}/task/{task_id}")
    @NotNull
    Single<ResponseBody> postFinishActivityTask(@Path("activity_id") @NotNull String activityID, @Path("task_id") @NotNull String taskID, @Query("user_id") @NotNull String userID, @Body @NotNull RequestBody requestBody);

    @GET("sts/tos")
    @NotNull
    Single<OssEntity> getOssUpdateConfig(@Query("type") @Nullable String type);

    /**
     * Unlike the overload above, this one calls sts/oss, with type fixed to user in the path.
     */
    @GET("sts/oss?type=user")
    @NotNull
    Single<OssEntity> getOssUpdateConfig();

    @Multipart
    @POST("images")
    @NotNull
    Single<ResponseBody> uploadImage(@Part @NotNull MultipartBody.Part part, @Query("type") @NotNull String type);
}
