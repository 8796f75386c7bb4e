/*
 * Holds one immutable string, read by Gson from the JSON key sign_md5 and exposed through a single
 * getter.
 */
package com.gh.gamecenter.common.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class SignatureEntity {

    @SerializedName("sign_md5")
    @NotNull
    private final String signMd5;

    public SignatureEntity(@NotNull String signMd5) {
        this.signMd5 = signMd5;
    }
    @NotNull
    public final String getSignMd5() {
        return signMd5;
    }

}
