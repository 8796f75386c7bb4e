package com.lg.cloud.networking;

import com.gh.gamecenter.common.entity.OssEntity;

import io.reactivex.Single;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@Metadata(
   bv = {},
   mv = {1, 7, 1},
   k = 1,
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u001a\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u0002H'\u00a8\u0006\u0007"},
   d2 = {"Lcom/lg/cloud/networking/PluginApiService;", "", "", "type", "Lio/reactivex/k0;", "Lcom/lg/cloud/entity/OssEntity;", "getOssUpdateConfig", "va-feature-cloud_release"}
)
public interface PluginApiService {
   @GET("app-api/sts/tos")
   @NotNull
   Single<OssEntity> getOssUpdateConfig(@Query("type") @Nullable String type);
}
