package com.gh.gamecenter.login.entity;

import app.meta.m0_2;

import iu.c_2;

/**
 * Token response holder. firstLogin is primitive, so it reads false when absent. The other fields
 * stay null.
 */
public class LoginTokenEntity {

    @c_2("access_token")
    @m0_2
    private TokenEntity accessToken;

    @c_2("refresh_token")
    @m0_2
    private TokenEntity refreshToken;

    @m0_2
    private String id;

    @c_2("first_login")
    private boolean firstLogin;

    /**
     * Unlike the fields above, loginType carries no c_2 name.
     */
    private String loginType;

    public TokenEntity getAccessToken() {
        return accessToken;
    }

    public String getId() {
        return id;
    }

    public String getLoginType() {
        return loginType;
    }

    public TokenEntity getRefreshToken() {
        return refreshToken;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setAccessToken(TokenEntity accessToken) {
        this.accessToken = accessToken;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setRefreshToken(TokenEntity refreshToken) {
        this.refreshToken = refreshToken;
    }
}
