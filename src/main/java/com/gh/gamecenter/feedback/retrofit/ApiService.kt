/*
 * Declares the help-center and feedback HTTP endpoints as a Retrofit interface, whose
 * implementation Retrofit generates at runtime. Each method maps to a GET or POST path relative to
 * the client's base URL. Each returns an RxJava Single or Observable, so no request is sent until
 * the stream is subscribed.
 */
package com.gh.gamecenter.feedback.retrofit

import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import com.gh.gamecenter.feedback.entity.HelpEntity
import com.gh.gamecenter.feedback.entity.HelpVideo
import com.gh.gamecenter.feedback.entity.SuggestionProblem
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("helps")
    fun getHelpCategory(): Single<List<HelpCategoryEntity>>

    @GET("helps/contents/others_search")
    fun getOthersSearch(): Single<List<HelpEntity>>

    @GET("helps/contents")
    fun getSearchHelps(@Query("filter") filter: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int = 20): Observable<MutableList<HelpEntity>>

    @GET("games")
    fun getSuggestGameCollectHintData(@Query("filter") filter: String?): Observable<MutableList<GameEntity>>

    /**
     * 获取问题反馈分类
     */
    @GET("suggestions/problem/type")
    fun getSuggestionProblemType(@Query("filter") filter: String): Single<List<SuggestionProblem>>

    /**
     * 获取问题反馈的二级分类
     */
    @GET("suggestions/problem/subtype")
    fun getSuggestionProblem(@Query("filter") filter: String): Single<List<SuggestionProblem>>

    /**
     * 提交问题反馈
     */
    @POST("suggestions")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun postSuggestion(@Body feedback: RequestBody?)
            : Observable<ResponseBody>

    @GET("qa")
    fun getQaCollection(@Query("collection_id") id: String?): Single<MutableList<HelpCategoryEntity>>

    /**
     * Returns the raw ResponseBody, so the caller must read and parse the config itself.
     */
    @GET("qa/{qa_id}")
    fun getQaConfig(@Path("qa_id") qaId: String?): Single<ResponseBody>

    /**
     * The content id fills the {content_id} path segment, and a null contentId makes Retrofit
     * throw when the call is built, since path values may not be null.
     */
    @POST("qa/contents/{content_id}/suggestions")
    fun qaSuggestions(@Path("content_id") contentId: String?, @Body feedback: RequestBody?): Single<ResponseBody>

    @GET("qa/contents")
    fun getQaContents(@Query("filter") filter: String?, @Query("page") page: Int): Observable<MutableList<HelpEntity>>

    @GET("help_videos")
    fun getHelpVideos(): Single<MutableList<HelpVideo>>
}
