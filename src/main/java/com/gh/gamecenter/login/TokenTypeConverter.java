package com.gh.gamecenter.login;

import com.gh.gamecenter.login.entity.TokenEntity;
import com.google.gson.Gson;

// Stores token entities as JSON text in the database
public class TokenTypeConverter {

    /**
     * A new Gson is made on each call. toJson and fromJson must stay symmetric.
     */
    public static String toJson(TokenEntity token) {
        return new Gson().toJson(token);
    }

    public static TokenEntity fromJson(String json) {
        // A null column value reads back as a null token.
        return new Gson().fromJson(json, TokenEntity.class);
    }
}
