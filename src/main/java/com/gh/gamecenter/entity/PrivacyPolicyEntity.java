/*
 * A mutable model for the privacy policy dialog: a title, the text shown above and below, and a
 * list of permission rows. Gson fills it using the snake_case keys for the two content fields.
 * Every setter and the main constructor reject null. The companion's createDefault builds a local
 * fallback instance whose permission list depends on SplashScreenActivity.needsStoragePermission.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import com.gh.gamecenter.SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyEntity {
    public static final Companion Companion = new Companion(null);
    private String title;
    /**
     * Gson maps the JSON keys top_content and bottom_content onto these camelCase fields.
     */
    @SerializedName("top_content")
    private String topContent;
    @SerializedName("bottom_content")
    private String bottomContent;
    private List<PermissionsEntity> permissions;

    public PrivacyPolicyEntity(String title, String topContent, String bottomContent,
            List<PermissionsEntity> permissions) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(topContent, "topContent");
        Intrinsics.checkNotNullParameter(bottomContent, "bottomContent");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.title = title;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.permissions = permissions;
    }

    public final String getBottomContent() {
        return bottomContent;
    }

    public final List<PermissionsEntity> getPermissions() {
        return permissions;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTopContent() {
        return topContent;
    }

    public final void setBottomContent(String bottomContent) {
        Intrinsics.checkNotNullParameter(bottomContent, "<set-?>");
        this.bottomContent = bottomContent;
    }

    public final void setPermissions(List<PermissionsEntity> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "<set-?>");
        this.permissions = permissions;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTopContent(String topContent) {
        Intrinsics.checkNotNullParameter(topContent, "<set-?>");
        this.topContent = topContent;
    }

    /**
     * Mask bits 1, 2 and 4 turn title, topContent and bottomContent into "". Bit 8 replaces
     * permissions with a new empty ArrayList.
     */
    public PrivacyPolicyEntity(String title, String topContent, String bottomContent, List permissions, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : topContent, (mask & 4) != 0 ? "" : bottomContent, (mask & 8) != 0 ? new ArrayList() : permissions);
    }

    public PrivacyPolicyEntity() {
        // 15 sets all four bits, so this gives empty strings and an empty list.
        this(null, null, null, null, 15, null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts from an all-default instance, then overwrites each field through the null-checked
         * setters.
         */
        public final PrivacyPolicyEntity createDefault() {
            PrivacyPolicyEntity privacyPolicyEntity = new PrivacyPolicyEntity(null, null, null, null, 15, null);
            privacyPolicyEntity.setTitle("欢迎来到星途游戏盒");
            privacyPolicyEntity.setTopContent("为提供完整的功能与稳定的服务，星途游戏盒将向你申请开启以下权限：");
            // This value holds HTML anchor markup, so it is not plain text.
            privacyPolicyEntity.setBottomContent("点击<a href=\"https://resource.example/page/privacy_policies/permissions.html\">查看权限应用场景</a>，你可以在系统设置中关闭授权，但可能会影响部分功能的正常使用");
            ArrayList<PermissionsEntity> arrayList = new ArrayList<>();
            // The storage entry is added first, and only when this check returns true. The list
            // therefore has either one or two entries, with the installed-apps entry always last.
            if (SplashScreenActivity.needsStoragePermission()) {
                arrayList.add(new PermissionsEntity("res:///2131232409", "存储权限", "用于下载游戏，以及实现内容缓存提升浏览体验"));
            }
            arrayList.add(new PermissionsEntity("res:///2131232407", "已安装应用列表", "提供检测您所安装游戏的版本更新功能"));
            privacyPolicyEntity.setPermissions(arrayList);
            return privacyPolicyEntity;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
