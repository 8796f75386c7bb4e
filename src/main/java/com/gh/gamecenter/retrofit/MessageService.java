/*
 * Retrofit endpoints for the user's messages: an unread summary, paged comment, private and
 * announcement lists, and POSTs that confirm receipt or mark messages read. Every method needs the
 * user token in the "TOKEN" header.
 */
package com.gh.gamecenter.retrofit;

import com.gh.gamecenter.entity.MessageCommentEntity;
import com.gh.gamecenter.entity.MessageKeFuEntity;
import com.gh.gamecenter.entity.MessageNoticeEntity;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The three list calls share one paging scheme: offset and limit queries, e.g. offset 20 with
 * limit 20 for the second page. All POSTs fix JSON headers. postMarkCommentRead sends no body,
 * while the other confirm and read calls send a caller-built JSON RequestBody.
 */
public interface MessageService {

    //获取未读消息
    @GET("message/sync")
    Observable<MessageUnreadEntity> getMessageUnread(@Header("TOKEN") String token);

    //获取评论信息
    @GET("message/user/comment")
    Observable<List<MessageCommentEntity>> getMessageCommentData(
            @Header("TOKEN") String token, @Query("offset") int offset, @Query("limit") int limit);

    //获取客服
    @GET("message/private")
    Observable<List<MessageKeFuEntity>> getMessageKeFuData(
            @Header("TOKEN") String token, @Query("offset") int offset, @Query("limit") int limit);

    //获取公告信息
    @GET("message/user/announcement")
    Observable<List<MessageNoticeEntity>> getMessageNoticeData(
            @Header("TOKEN") String token, @Query("offset") int offset, @Query("limit") int limit);

    //确认收到公告信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("message/user/announcement/confirm/receive")
    Observable<ResponseBody> postNoticeDataReceive(
            @Body RequestBody info, @Header("TOKEN") String token);

    //确认收到客服信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("message/private/confirm/receive")
    Observable<ResponseBody> postKeFuDataReceive(
            @Body RequestBody info, @Header("TOKEN") String token);

    //标记评论已读
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("message/user/comment/confirm/read")
    Observable<ResponseBody> postMarkCommentRead(
            @Header("TOKEN") String token);

    //标记公告已读
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("message/user/announcement/confirm/read")
    Observable<ResponseBody> postMarkNoticeRead(
            @Body RequestBody info, @Header("TOKEN") String token);

    //标记消息已读
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("message/private/confirm/read")
    Observable<ResponseBody> postMarkKeFuRead(
            @Body RequestBody info, @Header("TOKEN") String token);

}
