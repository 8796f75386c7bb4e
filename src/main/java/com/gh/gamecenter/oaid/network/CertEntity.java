/*
 * Immutable holder for one cert string that rejects null with an exception at construction; @Keep
 * keeps the class through code shrinking.
 */
package com.gh.gamecenter.oaid.network;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CertEntity {

    @NonNull
    private final String cert;

    public CertEntity(@NonNull String cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        this.cert = cert;
    }

    @NonNull
    public final String getCert() {
        return this.cert;
    }
}
