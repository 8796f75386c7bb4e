/*
 * Request body carrying a mobile number, a service id and a code, written through Gson under
 * "mobile", "service_id" and "code". The constructor rejects null for each argument and the fields
 * are final, so every getter returns a non-null value.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateCodeRequest {

    @SerializedName("code")
    @NonNull
    private final String code;

    @SerializedName("mobile")
    @NonNull
    private final String mobile;

    @SerializedName("service_id")
    @NonNull
    private final String serviceId;

    /**
     * The argument order is mobile, serviceId, code, which differs from the field order, so
     * positional callers must follow this signature.
     */
    public ValidateCodeRequest(@NonNull String mobile, @NonNull String serviceId, @NonNull String code) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(code, "code");
        this.mobile = mobile;
        this.serviceId = serviceId;
        this.code = code;
    }

    @NonNull
    public final String getCode() {
        return this.code;
    }

    @NonNull
    public final String getMobile() {
        return this.mobile;
    }

    @NonNull
    public final String getServiceId() {
        return this.serviceId;
    }
}
