/*
 * Retrofit endpoints for view counts, collected user data uploads and event logs. Upload methods
 * post a caller-built JSON RequestBody with fixed JSON headers.
 */
package com.gh.gamecenter.retrofit;

import com.gh.gamecenter.entity.ViewsEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * postNewsViews sends its article id only as a query parameter on a POST with no body.
 */
public interface DataService {

    //新闻浏览量
    @GET("v1d46/news/{ids}/visit")
    Observable<List<ViewsEntity>> getNewsViews(@Path("ids") String ids);

    //上传用户信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("collection/upload")
    Observable<ResponseBody> postData(@Body RequestBody requestBody);

    /**
     * Same headers and body shape as postData, but posts to "collection/upload2".
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("collection/upload2")
    Observable<ResponseBody> postRealData(@Body RequestBody requestBody);

    //增加新闻浏览量
    @POST("news/stat")
    Observable<ResponseBody> postNewsViews(@Query("news_id") String news_id);

    //上传埋点数据
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v1d0/log")
    Observable<ResponseBody> postLog(@Body RequestBody requestBody);
}
