/*
 * Holds a subscription-message setup of an app id, an integer scene, a template id, a redirect URL
 * and a reserved string, all fixed at construction. template_id and redirect_url give the JSON
 * keys for those two fields. The constructor throws on any null string, so instances built through
 * it never hold a null.
 */
package com.gh.gamecenter.feature.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WXSubscribeMsgConfig {

    @NotNull
    private final String appid;

    private final int scene;

    @SerializedName("template_id")
    @NotNull
    private final String templateId;

    @SerializedName("redirect_url")
    @NotNull
    private final String redirectUrl;

    @NotNull
    private final String reserved;

    /**
     * validated property
     */
    // appid
    @NotNull
    public final String getAppid() {
        return appid;
    }

    // 订阅消息模板id
    @NotNull
    public final String getTemplateId() {
        return templateId;
    }

    public final int getScene() {
        return scene;
    }

    // 跳转链接
    @NotNull
    public final String getRedirectUrl() {
        return redirectUrl;
    }

    @NotNull
    public final String getReserved() {
        return reserved;
    }

    public WXSubscribeMsgConfig(@NotNull String appid, int scene, @NotNull String templateId, @NotNull String redirectUrl, @NotNull String reserved) {
        // Checks run in parameter order, so the first null among the four strings decides which
        // name is reported.
        Intrinsics.checkNotNullParameter(appid, "appid");
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        Intrinsics.checkNotNullParameter(reserved, "reserved");
        this.appid = appid;
        this.scene = scene;
        this.templateId = templateId;
        this.redirectUrl = redirectUrl;
        this.reserved = reserved;
    }
}
