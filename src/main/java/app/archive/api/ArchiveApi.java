package app.archive.api;

import network.ResponseBody;

import reactive.Observable;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import http.Endpoint;
import http.PathParam;

public interface ArchiveApi {
    /**
     * Both ids are required here, while reportUsage accepts null ids. Both calls return the raw
     * response body.
     */
    @NonNull
    @Endpoint("app-api/users/games/{game_id}/archives/{archive_id}/download")
    Observable<ResponseBody> downloadArchive(@PathParam("game_id") @NonNull String gameId, @PathParam("archive_id") @NonNull String archiveId);

    @NonNull
    @Endpoint("app-api/games/{game_id}/archives/{archive_id}/usage")
    Observable<ResponseBody> reportUsage(@PathParam("game_id") @Nullable String gameId, @PathParam("archive_id") @Nullable String archiveId);
}
