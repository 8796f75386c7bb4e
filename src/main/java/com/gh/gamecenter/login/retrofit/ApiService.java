/*
 * Declares the login module's Retrofit endpoints, each returning an RxJava Observable or Single
 * that sends its request when subscribed. Sign-in calls, whether grant, SMS code or a third-party
 * provider, yield a LoginTokenEntity, and the user-info calls yield a UserInfoEntity; the rest
 * return a raw ResponseBody or a BaseEntity wrapper. SMS sign-in takes two calls in order:
 * loginByCaptcha submits the mobile as step 1, then loginByMobile submits the code as step 2 and
 * returns the tokens.
 */
package com.gh.gamecenter.login.retrofit;

import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.QyToken;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * users/grant
     * */
    @POST("/users/grant")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<LoginTokenEntity> grant(@Body RequestBody body);

    /**
     * 刷新 token
     * */
    @POST
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<LoginTokenEntity> refreshToken(@Url String url,
            @Body RequestBody refreshToken);

    /**
     * 修改用户信息
     * */
    @PUT("users/{user_id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ResponseBody> changeUserInfo(@Body RequestBody updateBody,
            @Path("user_id") String userId);

    /**
     * 使用短信验证码登录：第一步，提交手机
     * */
    @POST("login/mobile?step=1")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<ResponseBody> loginByCaptcha(@Body RequestBody body);

    /**
     * 使用短信验证码登录：第二步，提交验证码
     * */
    @POST("login/mobile?step=2")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<LoginTokenEntity> loginByMobile(@Body RequestBody body);

    /**
     * 第三方登录：微信登录认证
     * */
    @POST("login/wechat")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<LoginTokenEntity> loginByWechat(@Body RequestBody body);

    /**
     * 第三方登录：微博登录认证
     * */
    @POST("login/weibo")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<LoginTokenEntity> loginByWeibo(@Body RequestBody body);

    /**
     * 第三方登录：QQ登录认证
     * */
    @POST("login/qq")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<LoginTokenEntity> loginByQQ(@Body RequestBody body);

    /**
     * 第三方登录：抖音登录认证
     * */
    @POST("login/douyin")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<LoginTokenEntity> loginByDouYin(@Body RequestBody body);

    /**
     * Like the other sign-in calls, this one posts a JSON body with fixed Content-Type and Accept
     * headers and returns the token entity.
     */
    @POST("login/jiguang_oauth")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<LoginTokenEntity> loginByOauth(@Body RequestBody body);

    /**
     * 登出
     * */
    @POST("logout")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<ResponseBody> logout();

    /**
     * 带 retry 请求头获取用户数据
     */
    @POST
    Observable<UserInfoEntity> getRetryUserInfo(@Url String apiUrl,
        @Header("retry") String retry);

    /**
     * 获取用户数据
     * */
    @POST

    Observable<UserInfoEntity> getUserInfo(@Url String apiUrl);

    /**
     * 查询用户的回复规范考核状态
     * */
    @GET("users/{user_id}/exam/etiquette")
    Single<ResponseBody> getUserRegulationTestStatus(@Path("user_id") String userId);

    /**
     * Unlike the calls above, the certification calls set no fixed JSON headers, so their content
     * type comes from the RequestBody passed in.
     */
    @POST("certification")
    Single<ResponseBody> postCertification(@Body RequestBody body);

    /**
     * The ./ prefix keeps the colon in certification:sync from being read as a URL scheme, so the
     * path still resolves relative to the base URL.
     */
    @POST("./certification:sync")
    Observable<ResponseBody> postSyncCertification(@Body RequestBody body);

    /**
     * 查询用户VIP状态
     * */
    @GET("vip/user/{userId}/effective_duration")
    Single<BaseEntity<VipEntity>> getVipStatus(@Path("userId") String userId,
            @Query("type") String type, @Query("refresh") boolean refresh);

    /**
     * The app parameter is sent as the type query value, and the result comes wrapped in
     * BaseEntity.
     */
    @GET("vip/user/{userId}/qiyou_token")
    Single<BaseEntity<QyToken>> getQyToken(@Path("userId") String userId,
            @Query("type") String app);
}
