/*
 * Declares the Retrofit endpoints for the message center: customer-service private messages, user
 * messages and their fold lists, game messages, followed games and articles, article visits and
 * comment counts, and categorized sessions. Most calls are keyed by a user ID in the path and
 * paged through a page query. List endpoints emit parsed entity lists, while action endpoints emit
 * the raw ResponseBody. Calls return Observable, except the sorted-session delete, read and
 * settings calls, which return Single.
 */
package com.gh.gamecenter.message.retrofit

import com.gh.gamecenter.feature.entity.CommentnumEntity
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MessageEntity
import com.gh.gamecenter.entity.ViewsEntity
import com.gh.gamecenter.entity.MessageFold
import com.gh.gamecenter.message.entity.MessageGameEntity
import com.gh.gamecenter.entity.MessageKeFuEntity
import com.gh.gamecenter.message.entity.SortedMessageEntity
import io.reactivex.Observable
import io.reactivex.Single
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

    /**
     * Extra filters from queryMap are added as query parameters next to page.
     */
    @GET("users/{user_id}/private_messages")
    fun getMessageKeFuData(@Path("user_id") userId: String,
                           @Query("page") page: Int,
                           @QueryMap queryMap: Map<String, String>? = null): Observable<List<MessageKeFuEntity>>

    @POST("users/{user_id}/messages/{message_id}:read")
    fun postMessageRead(@Path("user_id") userId: String,
                        @Path("message_id") messageId: String,
                        @Body body: RequestBody?): Observable<ResponseBody>

    /**
     * Retrofit leaves out a query parameter whose value is null, so the default sends no view
     * filter, while timestamp and page are always sent.
     */
    @GET("users/{user_id}/messages")
    fun getMessage(@Path("user_id") userId: String,
                   @Query("view") view: String? = null,
                   @Query("timestamp") timestamp: Long,
                   @Query("page") page: Int): Observable<List<MessageEntity>>

    /**
     * Deleting is a POST to the message's :inactivate action rather than an HTTP DELETE, and the
     * private-message variant below does the same for private messages.
     */
    @POST("users/{user_id}/messages/{message_id}:inactivate")
    fun deleteMessage(@Path("user_id") userId: String,
                      @Path("message_id") messageId: String): Observable<ResponseBody>

    @POST("users/{user_id}/private_messages/{message_id}:inactivate")
    fun deletePrivateMessage(@Path("user_id") userId: String,
                             @Path("message_id") messageId: String): Observable<ResponseBody>

    @GET("messages/game")
    fun getMessageGameList(@QueryMap map: Map<String, String>, @Query("page") page: Int): Observable<List<MessageGameEntity>>

    @GET("articles/visits")
    fun getArticlesVisits(@Query("filter") filter: String): Observable<List<ViewsEntity>>

    /**
     * Returns a list of count entities for one article, with the timestamp passed as a query
     * parameter.
     */
    @GET("articles/{article_id}/comments:count")
    fun getNewsCommentnum(@Path("article_id") articleId: String,
                          @Query("timestamp") time: Long): Observable<List<CommentnumEntity>>

    @GET("users/{user_id}/follows/games")
    fun getConcern(@Path("user_id") userId: String): Observable<List<GameEntity>>

    @GET("users/{user_id}/follows/articles")
    fun getZiXunConcern(@Path("user_id") userId: String, @Query("page") page: Int): Observable<List<ConcernEntity>>

    @GET("users/{user_id}/messages/{resource_id}/fold-list")
    fun getMessageFoldList(@Path("user_id") userId: String, @Path("resource_id") resourceId: String): Observable<MutableList<MessageFold>>

    @POST("articles/{article_id}:stat_visit")
    fun postArticleVisit(@Path("article_id") articleId: String?): Observable<ResponseBody>

    // 获取所有分类的会话
    @GET("messages")
    fun getSortedMessage(): Observable<List<SortedMessageEntity>>

    /**
     * The sorted-session calls return Single, not Observable like the other endpoints, so the two groups
     * are not interchangeable at call sites.
     */
    @DELETE("messages/{id}")
    fun deleteSortedMessage(@Path("id") id: String): Single<ResponseBody>

    /**
     * Removes a single content message by HTTP DELETE and, unlike the session calls around it,
     * emits an Observable.
     */
    @DELETE("messages/contents/{message_id}")
    fun deleteContentMessage(@Path("message_id") messageId: String): Observable<ResponseBody>

    /**
     * Marks a whole session as read by a POST to its read path, which is separate from the
     * per-message :read action above.
     */
    @POST("messages/{id}/read")
    fun postSortedMessageRead(@Path("id") id: String): Single<ResponseBody>

    // 更新会话的设置
    @PATCH("messages/{id}/setting")
    fun patchSortedMessageSetting(@Path("id") id: String, @Body body: RequestBody): Single<ResponseBody>
}
