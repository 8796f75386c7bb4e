/*
 * Carries the tokens and user id returned by the grant, refresh and sign-in calls in ApiService,
 * with Gson names mapping the snake_case JSON keys onto the fields. The access and refresh tokens
 * are each a TokenEntity.
 */
package com.gh.gamecenter.login.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class LoginTokenEntity {

    @SerializedName("access_token")
    @NonNull
    private TokenEntity accessToken;

    @SerializedName("refresh_token")
    @NonNull
    private TokenEntity refreshToken;

    @NonNull
    private String id;

    @SerializedName("first_login")
    private boolean firstLogin;

    /**
     * This field has no SerializedName, so Gson maps it only from a key spelled loginType;
     * otherwise it stays null until setLoginType is called.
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
