package com.gh.gamecenter.login.retrofit;

import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.QyToken;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import ih0.e0;
import ih0.g0_2;

import l90.b0_2;
import l90.k0_2;

import yj0.a_2;
import yj0.f_2;
import yj0.i_2;
import yj0.k_2;
import yj0.o_2;
import yj0.p_2;
import yj0.s_2;
import yj0.t_2;
import yj0.x_2;

/**
 * Endpoints shared by both services in RetrofitManager, which differ only in base URL.
 * "/users/grant" starts with a slash, so under URL resolution it replaces any base path. The other
 * relative paths append to the base path. refreshToken, getRetryUserInfo and getUserInfo have an
 * empty path annotation and take the address as a parameter.
 */
public interface ApiService {

    /**
     * users/grant
     * */
    @o_2("/users/grant")
    @k_2({"Content-Type: application/json", "Accept: application/json"})
    b0_2<LoginTokenEntity> grant(@a_2 e0 body);

    /**
     * 刷新 token
     * */
    @o_2
    @k_2({"Content-Type: application/json", "Accept: application/json"})
    b0_2<LoginTokenEntity> refreshToken(@x_2 String url,
            @a_2 e0 refreshToken);

    /**
     * 修改用户信息
     * */
    @p_2("users/{user_id}")
    @k_2({"Content-Type: application/json", "Accept: application/json"})
    b0_2<g0_2> changeUserInfo(@a_2 e0 updateBody,
            @s_2("user_id") String userId);

    /**
     * 使用短信验证码登录：第一步，提交手机
     * */
    @o_2("login/mobile?step=1")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<g0_2> loginByCaptcha(@a_2 e0 body);

    /**
     * 使用短信验证码登录：第二步，提交验证码
     * */
    @o_2("login/mobile?step=2")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<LoginTokenEntity> loginByMobile(@a_2 e0 body);

    /**
     * 第三方登录：微信登录认证
     * */
    @o_2("login/wechat")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<LoginTokenEntity> loginByWechat(@a_2 e0 body);

    /**
     * 第三方登录：微博登录认证
     * */
    @o_2("login/weibo")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<LoginTokenEntity> loginByWeibo(@a_2 e0 body);

    /**
     * 第三方登录：QQ登录认证
     * */
    @o_2("login/qq")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<LoginTokenEntity> loginByQQ(@a_2 e0 body);

    /**
     * 第三方登录：抖音登录认证
     * */
    @o_2("login/douyin")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<LoginTokenEntity> loginByDouYin(@a_2 e0 body);

    /**
     * Login through an OAuth body. Like the other logins, it returns LoginTokenEntity.
     */
    @o_2("login/jiguang_oauth")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<LoginTokenEntity> loginByOauth(@a_2 e0 body);

    /**
     * 登出
     * */
    @o_2("logout")
    @k_2({"Content-Type: application/json","Accept: application/json"})
    b0_2<g0_2> logout();

    /**
     * 带 retry 请求头获取用户数据
     */
    @o_2
    b0_2<UserInfoEntity> getRetryUserInfo(@x_2 String apiUrl,
        @i_2("retry") String retry);

    /**
     * 获取用户数据
     * */
    @o_2

    b0_2<UserInfoEntity> getUserInfo(@x_2 String apiUrl);

    /**
     * 查询用户的回复规范考核状态
     * */
    @f_2("users/{user_id}/exam/etiquette")
    k0_2<g0_2> getUserRegulationTestStatus(@s_2("user_id") String userId);

    /**
     * A plain relative path. It has no colon, so it needs no "./" prefix.
     */
    @o_2("certification")
    k0_2<g0_2> postCertification(@a_2 e0 body);

    /**
     * The leading "./" keeps this path relative. Without it, a first segment with a colon would be
     * read as a URL scheme under RFC 3986 resolution.
     */
    @o_2("./certification:sync")
    b0_2<g0_2> postSyncCertification(@a_2 e0 body);

    /**
     * 查询用户VIP状态
     * */
    @f_2("vip/user/{userId}/effective_duration")
    k0_2<BaseEntity<VipEntity>> getVipStatus(@s_2("userId") String userId,
            @t_2("type") String type, @t_2("refresh") boolean refresh);

    /**
     * The argument named app is sent as the "type" query parameter.
     */
    @f_2("vip/user/{userId}/qiyou_token")
    k0_2<BaseEntity<QyToken>> getQyToken(@s_2("userId") String userId,
            @t_2("type") String app);
}
