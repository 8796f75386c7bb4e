package com.lg.cloud.networking;

import com.lg.cloud.entity.ArchiveEntity;

import io.reactivex.b0_2;
import io.reactivex.k0_2;

import java.util.List;
import java.util.Map;

import kotlin.i0_2;

import okhttp3.d0_2;
import okhttp3.f0_2;

import w3.d_2;
import w3.e_2;

import y3.a_2;
import y3.b_2;
import y3.f_2;
import y3.n_2;
import y3.o_2;
import y3.s_2;
import y3.t_2;
import y3.u_2;

@i0_2(
   bv = {},
   mv = {1, 7, 1},
   k = 1,
   d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010$\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\bf\u0018\u00002\u00020\u0001JQ\u0010\u000e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0007\u001a\u00020\u00062\u001b\b\u0001\u0010\n\u001a\u0015\u0012\u0004\u0012\u00020\u0002\u0012\t\u0012\u00070\u0001\u00a2\u0006\u0002\b\t\u0018\u00010\bH'J4\u0010\u0011\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u00102\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u000f\u001a\u00020\u0002H'J\"\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0013\u001a\u00020\u0012H'J2\u0010\u0017\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u000b2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0016\u001a\u00020\u0004H'J&\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0013\u001a\u0004\u0018\u00010\u0012H'J,\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0019\u001a\u00020\u00022\b\b\u0001\u0010\u0013\u001a\u00020\u0012H'J&\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0019\u001a\u0004\u0018\u00010\u0002H'J*\u0010\u001c\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\r0\f0\u00102\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u0004H'J2\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0019\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0013\u001a\u0004\u0018\u00010\u0012H'J&\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00140\u000b2\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\n\b\u0001\u0010\u0019\u001a\u0004\u0018\u00010\u0002H'\u00a8\u0006\u001f"},
   d2 = {"Lcom/lg/cloud/networking/ApiService;", "", "", "gameId", "", "page", "", "timestamp", "", "Lf3/m;", "params", "Lio/reactivex/k0;", "", "Lcom/lg/cloud/entity/ArchiveEntity;", "getGameArchives", "sort", "Lio/reactivex/b0;", "getMyArchives", "Lokhttp3/d0;", "body", "Lokhttp3/f0;", "syncGameArchives", "pageSize", "getArchivesDownloadHistories", "postMyArchive", "archiveId", "replaceArchive", "postArchiveUsage", "getMyShareArchives", "patchMyArchive", "deleteMyArchive", "va-feature-cloud_release"}
)
public interface ApiService {
   @o_2("app-api/users/games/{game_id}/archives")
   @d_2
   k0_2<f0_2> postMyArchive(@s_2("game_id") @e_2 String gameId, @a_2 @e_2 d0_2 body);

   @f_2("app-api/users/games/{game_id}/archives")
   @d_2
   b0_2<List<ArchiveEntity>> getMyArchives(@s_2("game_id") @e_2 String gameId, @t_2("page") int page, @t_2("sort") @d_2 String sort);

   @f_2("app-api/users/games/{game_id}/archives/download/histories")
   @d_2
   k0_2<List<ArchiveEntity>> getArchivesDownloadHistories(@s_2("game_id") @d_2 String gameId, @t_2("page") int page, @t_2("page_size") int pageSize);

   @f_2("app-api/users/games/{game_id}/archives/share")
   @d_2
   b0_2<List<ArchiveEntity>> getMyShareArchives(@s_2("game_id") @e_2 String gameId, @t_2("page") int page);

   @b_2("app-api/users/games/{game_id}/archives/{archive_id}")
   @d_2
   k0_2<f0_2> deleteMyArchive(@s_2("game_id") @e_2 String gameId, @s_2("archive_id") @e_2 String archiveId);

   @n_2("app-api/users/games/{game_id}/archives/{archive_id}")
   @d_2
   k0_2<f0_2> patchMyArchive(@s_2("game_id") @e_2 String gameId, @s_2("archive_id") @e_2 String archiveId, @a_2 @e_2 d0_2 body);

   @f_2("app-api/games/{game_id}/archives")
   @d_2
   k0_2<List<ArchiveEntity>> getGameArchives(@s_2("game_id") @e_2 String gameId, @t_2("page") int page, @t_2("timestamp") long timestamp, @u_2 @e_2 Map<String, Object> params);

   @o_2("app-api/users/games/{gameId}/archives/{archiveId}/replace")
   @d_2
   k0_2<f0_2> replaceArchive(@s_2("gameId") @d_2 String gameId, @s_2("archiveId") @d_2 String archiveId, @a_2 @d_2 d0_2 body);

   @o_2("app-api/games/{game_id}/archives/{archive_id}/usage")
   @d_2
   k0_2<f0_2> postArchiveUsage(@s_2("game_id") @e_2 String gameId, @s_2("archive_id") @e_2 String archiveId);

   @o_2("app-api/users/games/{game_id}/archives/download")
   @d_2
   k0_2<f0_2> syncGameArchives(@s_2("game_id") @d_2 String gameId, @a_2 @d_2 d0_2 body);
}
