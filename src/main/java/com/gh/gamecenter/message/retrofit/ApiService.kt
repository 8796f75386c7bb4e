package com.gh.gamecenter.message.retrofit

import com.gh.gamecenter.feature.entity.CommentnumEntity
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MessageEntity
import com.gh.gamecenter.feature.entity.ViewsEntity
import com.gh.gamecenter.message.entity.MessageFold
import com.gh.gamecenter.message.entity.MessageGameEntity
import com.gh.gamecenter.message.entity.MessageKeFuEntity
import com.gh.gamecenter.message.entity.SortedMessageEntity
import l90.b0_2
import l90.k0_2
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    @GET("users/{user_id}/private_messages")
    fun getMessageKeFuData(@Path("user_id") userId: String,
                           @Query("page") page: Int,
                           @QueryMap queryMap: Map<String, String>? = null): b0_2<List<MessageKeFuEntity>>

    @POST("users/{user_id}/messages/{message_id}:read")
    fun postMessageRead(@Path("user_id") userId: String,
                        @Path("message_id") messageId: String,
                        @Body body: RequestBody?): b0_2<ResponseBody>

    /**
     * When view is null, Retrofit leaves the query parameter out. timestamp and page are always
     * sent.
     */
    @GET("users/{user_id}/messages")
    fun getMessage(@Path("user_id") userId: String,
                   @Query("view") view: String? = null,
                   @Query("timestamp") timestamp: Long,
                   @Query("page") page: Int): b0_2<List<MessageEntity>>

    /**
     * Removal here is a POST to an ":inactivate" action on the message, not an HTTP DELETE like
     * the sorted-message endpoints below.
     */
    @POST("users/{user_id}/messages/{message_id}:inactivate")
    fun deleteMessage(@Path("user_id") userId: String,
                      @Path("message_id") messageId: String): b0_2<ResponseBody>

    @POST("users/{user_id}/private_messages/{message_id}:inactivate")
    fun deletePrivateMessage(@Path("user_id") userId: String,
                             @Path("message_id") messageId: String): b0_2<ResponseBody>

    /**
     * Every entry in map becomes its own query parameter, sent alongside page.
     */
    @GET("messages/game")
    fun getMessageGameList(@QueryMap map: Map<String, String>, @Query("page") page: Int): b0_2<List<MessageGameEntity>>

    @GET("articles/visits")
    fun getArticlesVisits(@Query("filter") filter: String): b0_2<List<ViewsEntity>>

    @GET("articles/{article_id}/comments:count")
    fun getNewsCommentnum(@Path("article_id") articleId: String,
                          @Query("timestamp") time: Long): b0_2<List<CommentnumEntity>>

    @GET("users/{user_id}/follows/games")
    fun getConcern(@Path("user_id") userId: String): b0_2<List<GameEntity>>

    @GET("users/{user_id}/follows/articles")
    fun getZiXunConcern(@Path("user_id") userId: String, @Query("page") page: Int): b0_2<List<ConcernEntity>>

    /**
     * Returns a MutableList, so callers can edit the folded list in place.
     */
    @GET("users/{user_id}/messages/{resource_id}/fold-list")
    fun getMessageFoldList(@Path("user_id") userId: String, @Path("resource_id") resourceId: String): b0_2<MutableList<MessageFold>>

    @POST("articles/{article_id}:stat_visit")
    fun postArticleVisit(@Path("article_id") articleId: String?): b0_2<ResponseBody>

    // 获取所有分类的会话
    @GET("messages")
    fun getSortedMessage(): b0_2<List<SortedMessageEntity>>

    /**
     * The sorted-session calls return k0_2, not b0_2 like the other endpoints, so the two groups
     * are not interchangeable at call sites.
     */
    @DELETE("messages/{id}")
    fun deleteSortedMessage(@Path("id") id: String): k0_2<ResponseBody>

    @DELETE("messages/contents/{message_id}")
    fun deleteContentMessage(@Path("message_id") messageId: String): b0_2<ResponseBody>

    /**
     * Marks the whole session as read by its id, unlike postMessageRead, which targets one message
     * of one user.
     */
    @POST("messages/{id}/read")
    fun postSortedMessageRead(@Path("id") id: String): k0_2<ResponseBody>

    // 更新会话的设置
    @PATCH("messages/{id}/setting")
    fun patchSortedMessageSetting(@Path("id") id: String, @Body body: RequestBody): k0_2<ResponseBody>
}
