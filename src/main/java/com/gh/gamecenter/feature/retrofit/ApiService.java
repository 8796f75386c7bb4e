/*
 * Declares Retrofit endpoints for following and unfollowing games, the package filter config, a
 * game digest and the platform list, each returning an RxJava stream. RetrofitManager binds this
 * interface twice, to two base URLs.
 */
package com.gh.gamecenter.feature.retrofit;

import com.gh.gamecenter.feature.entity.FilterPackageConfig;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PlatformEntity;

import okhttp3.ResponseBody;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * deleteConcern and postConcern share one path, so only the HTTP method tells an unfollow from
     * a follow.
     */
    @DELETE("users/{user_id}/follows/games/{game_id}")
    @NotNull
    Observable<ResponseBody> deleteConcern(@Path("user_id") @NotNull String user_id, @Path("game_id") @NotNull String game_id);

    @GET("package_shield")
    @NotNull
    Single<List<FilterPackageConfig>> getFeedbackFilterPackages();

    /**
     * The fixed view=digest query sits inside the path template, so Retrofit sends it on every
     * call.
     */
    @GET("games/{game_id}?view=digest")
    @NotNull
    Observable<GameEntity> getGameDigest(@Path("game_id") @NotNull String game_id);

    @GET("platforms")
    @NotNull
    Observable<List<PlatformEntity>> getGamePlatform();

    /**
     * mode travels as a query parameter next to the two path values, and the JSON headers go with
     * every follow request.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("users/{user_id}/follows/games/{game_id}")
    @NotNull
    Observable<ResponseBody> postConcern(@Path("user_id") @NotNull String user_id, @Path("game_id") @NotNull String game_id, @Query("mode") @NotNull String mode);
}
