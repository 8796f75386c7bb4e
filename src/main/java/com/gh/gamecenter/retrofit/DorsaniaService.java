/*
 * Retrofit endpoints for "dorsania" items: paged lists filtered by keyword, history, concern key
 * or game, plus digest, detail, status, and token-authenticated POST and DELETE actions. Results
 * are typed entities for reads and raw ResponseBody for actions, which callers parse themselves.
 */
package com.gh.gamecenter.retrofit;

import com.gh.gamecenter.entity.DorsaniaDetailEntity;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.gh.gamecenter.entity.DorsaniaStatusEntity;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DorsaniaService {

    /**
     * The path fixes limit=20 and offset is appended, so offset 40 returns items 41 to 60.
     */
    @GET("dorsania?limit=20")
    Observable<List<DorsaniaEntity>> getDorsania(@Query("offset") int offset);

    @GET("dorsania?limit=20")
    Observable<List<DorsaniaEntity>> getDorsaniaBySearch(
            @Query("keyword") String key, @Query("offset") int offset);

    /**
     * Unlike the neighbouring list calls, no limit is fixed here; only "history" and "offset" are
     * sent.
     */
    @GET("dorsania")
    Observable<List<DorsaniaEntity>> getHistoryDorsania(
            @Query("history") String history, @Query("offset") int offset);

    @GET("dorsania?limit=20")
    Observable<List<DorsaniaEntity>> getDorsaniaByConcern(
            @Query("key") String key, @Query("offset") int offset);

    /**
     * No paging parameters; the list depends only on the user token.
     */
    @GET("dorsania/cunhaoxiang")
    Observable<List<DorsaniaEntity>> getCunHaoXiang(@Header("TOKEN") String token);

    /**
     * The dorsania_id parameter is sent as the game_id query, with an explicit limit.
     */
    @GET("dorsania")
    Observable<List<DorsaniaEntity>> getDorsaniaByGame(
            @Query("game_id") String dorsania_id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("dorsania/{dorsania_id}/digest")
    Observable<DorsaniaEntity> getDorsaniaDigest(@Path("dorsania_id") String dorsania_id);

    @GET("dorsania/{dorsania_id}/detail")
    Observable<DorsaniaDetailEntity> getDorsaniaDetail(@Path("dorsania_id") String dorsania_id);

    /**
     * The argument is sent as a single "ids" query value, so multiple ids must be joined into one
     * string beforehand.
     */
    @GET("dorsania/status")
    Observable<List<DorsaniaStatusEntity>> getDorsaniaStatus(@Query("ids") String dorsania_id);

    @POST("dorsania/{dorsania_id}/tao")
    Observable<ResponseBody> postDorsaniaTao(@Header("TOKEN") String token,
                                          @Path("dorsania_id") String dorsania_id);

    @POST("dorsania/{dorsania_id}/ling")
    Observable<ResponseBody> postDorsaniaLing(@Header("TOKEN") String token, @Path("dorsania_id") String dorsania_id);

    /**
     * Overload that also sends a "CODE" header; the path is the same as the two-argument version
     * above.
     */
    @POST("dorsania/{dorsania_id}/ling")
    Observable<ResponseBody> postDorsaniaLing(@Header("TOKEN") String token,
                                           @Header("CODE") String code, @Path("dorsania_id") String dorsania_id);

    /**
     * Despite its get prefix, this is a POST carrying only the token header and no body.
     */
    @POST("dorsania/captcha")
    Observable<ResponseBody> getCaptchaData(@Header("TOKEN") String token);

    /**
     * The code travels in the path and is URL-encoded by Retrofit before the DELETE is sent.
     */
    @DELETE("dorsania/code/{code}")
    Observable<ResponseBody> deleteDorsaniaCode(@Header("TOKEN") String token,
                                             @Path("code") String code);
}
