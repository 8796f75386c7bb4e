/*
 * Wraps a single nullable token read from the JSON key token. getToken returns it as stored, and
 * getTokenOrEmpty maps null to an empty string. equals and hashCode compare only that token.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QyToken {

    @SerializedName("token")
    @Nullable
    private final String _token;

    public QyToken(@Nullable String token) {
        this._token = token;
    }

    // Bit 1 of mask keeps the current token.
    public static QyToken copy$default(QyToken qyToken, String token, int mask, Object marker) {
        if ((mask & 1) != 0) {
            token = qyToken._token;
        }
        return qyToken.copy(token);
    }

    public final String getToken() {
        return this._token;
    }

    @NotNull
    public final QyToken copy(@Nullable String token) {
        return new QyToken(token);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QyToken)) {
            return false;
        }
        return Intrinsics.areEqual(this._token, ((QyToken) other)._token);
    }

    @NotNull
    public final String getTokenOrEmpty() {
        String token = this._token;
        // Null becomes an empty string, so callers of this method get a non-null value.
        return token == null ? "" : token;
    }

    @Override
    public int hashCode() {
        String token = this._token;
        // A null token hashes to 0, in line with equals, which treats two null tokens as equal.
        if (token == null) {
            return 0;
        }
        return token.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "QyToken(_token=" + this._token + ")";
    }

    // Bit 1 of mask replaces the token with null.
    public QyToken(String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : token);
    }

    public QyToken() {
        // Mask 1 sets the token to null, so a no-argument QyToken equals any other QyToken whose
        // token is null.
        this(null, 1, null);
    }
}
