package com.lg.cloud.networking;

import com.lg.vspace.archive.data.ArchiveEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@Metadata(
   bv = {},
   mv = {1, 7, 1},
   k = 1,
   d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010$\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\bf\u0018\u00002\u00020\u0001JQ\u0010\u000e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0007\u001a\u00020\u00062\u001b\b\u0001\u0010\n\u001a\u0015\u0012\u0004\u0012\u00020\u0002\u0012\t\u0012\u00070\u0001\u00a2\u0006\u0002\b\t\u0018\u00010\bH'J4\u0010\u0011\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u00102\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u000f\u001a\u00020\u0002H'J\"\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0013\u001a\u00020\u0012H'J2\u0010\u0017\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u000b2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0016\u001a\u00020\u0004H'J&\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0013\u001a\u0004\u0018\u00010\u0012H'J,\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0019\u001a\u00020\u00022\b\b\u0001\u0010\u0013\u001a\u00020\u0012H'J&\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0019\u001a\u0004\u0018\u00010\u0002H'J*\u0010\u001c\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u00102\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u0004H'J2\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0019\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0013\u001a\u0004\u0018\u00010\u0012H'J&\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0019\u001a\u0004\u0018\u00010\u0002H'\u00a8\u0006\u001f"},
   d2 = {"Lcom/lg/cloud/networking/ApiService;", "", "", "gameId", "", "page", "", "timestamp", "", "Lf3/m;", "params", "Lio/reactivex/k0;", "", "Lcom/lg/cloud/entity/ArchiveEntity;", "getGameArchives", "sort", "Lio/reactivex/b0;", "getMyArchives", "Lokhttp3/d0;", "body", "Lokhttp3/f0;", "syncGameArchives", "pageSize", "getArchivesDownloadHistories", "postMyArchive", "archiveId", "replaceArchive", "postArchiveUsage", "getMyShareArchives", "patchMyArchive", "deleteMyArchive", "va-feature-cloud_release"}
)
public interface ApiService {
   @POST("app-api/users/games/{game_id}/archives")
   @NotNull
   Single<ResponseBody> postMyArchive(@Path("game_id") @Nullable String gameId, @Body @Nullable RequestBody body);

   @GET("app-api/users/games/{game_id}/archives")
   @NotNull
   Observable<List<ArchiveEntity>> getMyArchives(@Path("game_id") @Nullable String gameId, @Query("page") int page, @Query("sort") @NotNull String sort);

   @GET("app-api/users/games/{game_id}/archives/download/histories")
   @NotNull
   Single<List<ArchiveEntity>> getArchivesDownloadHistories(@Path("game_id") @NotNull String gameId, @Query("page") int page, @Query("page_size") int pageSize);

   @GET("app-api/users/games/{game_id}/archives/share")
   @NotNull
   Observable<List<ArchiveEntity>> getMyShareArchives(@Path("game_id") @Nullable String gameId, @Query("page") int page);

   @DELETE("app-api/users/games/{game_id}/archives/{archive_id}")
   @NotNull
   Single<ResponseBody> deleteMyArchive(@Path("game_id") @Nullable String gameId, @Path("archive_id") @Nullable String archiveId);

   @PATCH("app-api/users/games/{game_id}/archives/{archive_id}")
   @NotNull
   Single<ResponseBody> patchMyArchive(@Path("game_id") @Nullable String gameId, @Path("archive_id") @Nullable String archiveId, @Body @Nullable RequestBody body);

   @GET("app-api/games/{game_id}/archives")
   @NotNull
   Single<List<ArchiveEntity>> getGameArchives(@Path("game_id") @Nullable String gameId, @Query("page") int page, @Query("timestamp") long timestamp, @QueryMap @Nullable Map<String, Object> params);

   @POST("app-api/users/games/{gameId}/archives/{archiveId}/replace")
   @NotNull
   Single<ResponseBody> replaceArchive(@Path("gameId") @NotNull String gameId, @Path("archiveId") @NotNull String archiveId, @Body @NotNull RequestBody body);

   @POST("app-api/games/{game_id}/archives/{archive_id}/usage")
   @NotNull
   Single<ResponseBody> postArchiveUsage(@Path("game_id") @Nullable String gameId, @Path("archive_id") @Nullable String archiveId);

   @POST("app-api/users/games/{game_id}/archives/download")
   @NotNull
   Single<ResponseBody> syncGameArchives(@Path("game_id") @NotNull String gameId, @Body @NotNull RequestBody body);
}
