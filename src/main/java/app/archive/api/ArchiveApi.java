/*
 * Retrofit declarations for two archive endpoints that each return the raw response body as an
 * RxJava Observable; download needs both ids, while the usage report accepts nullable ids.
 */
package app.archive.api;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ArchiveApi {
    @NonNull
    @GET("app-api/users/games/{game_id}/archives/{archive_id}/download")
    Observable<ResponseBody> downloadArchive(@Path("game_id") @NonNull String gameId, @Path("archive_id") @NonNull String archiveId);

    @NonNull
    @GET("app-api/games/{game_id}/archives/{archive_id}/usage")
    Observable<ResponseBody> reportUsage(@Path("game_id") @Nullable String gameId, @Path("archive_id") @Nullable String archiveId);
}
