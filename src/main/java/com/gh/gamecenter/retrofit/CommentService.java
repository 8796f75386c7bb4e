/*
 * Retrofit endpoints for article comments: comment counts, paged normal and hot comment lists,
 * reply traces, votes, posting comments and replies, and reports. Writes carry the user token in a
 * "TOKEN" header, and the comment and reply posts send a prebuilt JSON RequestBody.
 */
package com.gh.gamecenter.retrofit;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.entity.CommentnumEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * "ids" is sent as one path segment, so several ids must already be joined into one string by the
 * caller. getHotComment differs from getComment only by the static "order=hot" query, to which
 * limit and offset are appended.
 */
public interface CommentService {

    //评论数量
    @GET("article/{ids}/comment/num")
    Observable<List<CommentnumEntity>> getNewsCommentnum(@Path("ids") String ids);

    //获取评论列表
    @GET("article/{news_id}/comment")
    Observable<List<CommentEntity>> getComment(
            @Path("news_id") String newsId, @Query("limit") int limit, @Query("offset") int offset);

    //获取最热评论列表
    @GET("article/{news_id}/comment?order=hot")
    Observable<List<CommentEntity>> getHotComment(
            @Path("news_id") String newsId, @Query("limit") int limit, @Query("offset") int offset);

    //获取评论回复列表
    @GET("article/comment/{comment_id}/trace")
    Observable<List<CommentEntity>> getCommentTrace(
            @Path("comment_id") String commentId, @Query("limit") int limit, @Query("offset") int offset);

    //评论点赞
    @POST("comment/{comment_id}/vote")
    Observable<ResponseBody> postCommentVote(@Header("TOKEN") String token,
                                             @Path("comment_id") String comment_id);

    //评论新闻
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("article/{news_id}/comment")
    Observable<ResponseBody> postNewsComment(@Header("TOKEN") String token,
                                             @Path("news_id") String news_id, @Body RequestBody info);

    //回复评论
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("article/comment/{comment_id}/reply")
    Observable<ResponseBody> postReplyComment(@Header("TOKEN") String token,
                                              @Path("comment_id") String comment_id, @Body RequestBody info);


    //举报
    @POST("report")
    Observable<ResponseBody> postReportData(@Body RequestBody requestBody, @Header("TOKEN") String token);


}
