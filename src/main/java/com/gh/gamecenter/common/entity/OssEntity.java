/*
 * Holds ten string settings for an upload: access credentials, an expiry, an endpoint, a bucket, a
 * domain, a key, a region and a local file path. Gson fills nine of them from capitalised JSON
 * keys given by @SerializedName. The first six are final and only readable. Domain, key, region
 * and uploadFilePath can be replaced after the object is built.
 */
package com.gh.gamecenter.common.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OssEntity {
    /**
     * The JSON key has to match this spelling and case exactly, because Gson compares names
     * literally.
     */
    @SerializedName("AccessKey")
    @NotNull
    private final String accessKey;
    @SerializedName("SecretKey")
    @NotNull
    private final String secretKey;
    @SerializedName("ExpiredTime")
    @NotNull
    private final String expiredTime;
    @SerializedName("SecurityToken")
    @NotNull
    private final String securityToken;
    @SerializedName("EndPoint")
    @NotNull
    private final String endPoint;
    @SerializedName("Bucket")
    @NotNull
    private final String bucket;
    @SerializedName("Domain")
    @NotNull
    private String domain;
    @SerializedName("Key")
    @NotNull
    private String key;
    @SerializedName("Region")
    @NotNull
    private String region;
    @NotNull
    private String uploadFilePath;

    public OssEntity(@NotNull String accessKey, @NotNull String secretKey, @NotNull String expiredTime, @NotNull String securityToken, @NotNull String endPoint, @NotNull String bucket, @NotNull String domain, @NotNull String key, @NotNull String region, @NotNull String uploadFilePath) {
        // Gson sets fields by reflection rather than through these checks, so they cover only
        // direct calls to this constructor.
        Intrinsics.checkNotNullParameter(accessKey, "accessKey");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        Intrinsics.checkNotNullParameter(expiredTime, "expiredTime");
        Intrinsics.checkNotNullParameter(securityToken, "securityToken");
        Intrinsics.checkNotNullParameter(endPoint, "endPoint");
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.expiredTime = expiredTime;
        this.securityToken = securityToken;
        this.endPoint = endPoint;
        this.bucket = bucket;
        this.domain = domain;
        this.key = key;
        this.region = region;
        this.uploadFilePath = uploadFilePath;
    }

    @NotNull
    public final String getAccessKey() {
        return accessKey;
    }

    @NotNull
    public final String getBucket() {
        return bucket;
    }

    @NotNull
    public final String getDomain() {
        return domain;
    }

    @NotNull
    public final String getEndPoint() {
        return endPoint;
    }

    @NotNull
    public final String getExpiredTime() {
        return expiredTime;
    }

    @NotNull
    public final String getKey() {
        return key;
    }

    @NotNull
    public final String getRegion() {
        return region;
    }

    @NotNull
    public final String getSecretKey() {
        return secretKey;
    }

    @NotNull
    public final String getSecurityToken() {
        return securityToken;
    }

    @NotNull
    public final String getUploadFilePath() {
        return uploadFilePath;
    }

    public final void setDomain(@NotNull String domain) {
        // Only the last four fields have setters. The six credential and location values keep
        // whatever they held when the object was parsed or built.
        Intrinsics.checkNotNullParameter(domain, "<set-?>");
        this.domain = domain;
    }

    public final void setKey(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final void setRegion(@NotNull String region) {
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        this.region = region;
    }

    public final void setUploadFilePath(@NotNull String uploadFilePath) {
        Intrinsics.checkNotNullParameter(uploadFilePath, "<set-?>");
        this.uploadFilePath = uploadFilePath;
    }
}
