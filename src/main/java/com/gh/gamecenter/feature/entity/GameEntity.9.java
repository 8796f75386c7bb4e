package com.gh.gamecenter.feature.entity;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import com.gh.gamecenter.common.entity.LinkEntity;

import java.util.ArrayList;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class GameEntity  implements Parcelable {

    @SerializedName("icon_subscript")
    @Nullable
    private String mIconSubscript;

    @SerializedName("new_tag_style")
    @NotNull
    private ArrayList<TagStyleEntity> mTagStyle;

    /**
     * The JSON key "wxappid" fills this field, while "appid" fills miniGameAppId. Gson reads the
     * annotation, so renaming either field keeps its key.
     */
    @SerializedName("wxappid")
    @NotNull
    private String miniGameUid;

    @SerializedName("appid")
    @NotNull
    private String miniGameAppId;

    @SerializedName("message_private_id")
    @NotNull
    private String messageId;

    @SerializedName("content_tag")
    @Nullable
    private final ContentTag contentTag;

    @Nullable
    private final String privacyUrl;

    @Nullable
    private GameSubjectData subjectData;

    @Nullable
    private final String permissionsUrl;

    /**
     * 开发者
     */
    @Nullable
    private final String developer;

    /**
     * 专栏推荐
     */
    @SerializedName("column_recommend")
    @Nullable
    private final LinkEntity columnRecommend;

    /**
     * 模拟器游戏配置
     */
    @SerializedName("simulator_config_url")
    @Nullable
    private final String simulatorGameConfig;

    @NotNull
    public final String getMessageId() {
        return this.messageId;
    }

    @Nullable
    public final String getDeveloper2() {
        return this.developer;
    }

    @Nullable
    public final GameSubjectData getSubjectData2() {
        return this.subjectData;
    }

    @Nullable
    public final LinkEntity getColumnRecommend() {
        return this.columnRecommend;
    }

    @NotNull
    public final String getMiniGameUid2() {
        return this.miniGameUid;
    }

    @Nullable
    public final String getPermissionsUrl2() {
        return this.permissionsUrl;
    }

    /**
     * Hands out the entity's own list rather than a copy, so changes a caller makes show up in
     * this entity.
     */
    public final ArrayList<TagStyleEntity> getTagStyle() {
        return mTagStyle;
    }

    @Nullable
    public final String getSimulatorGameConfig2() {
        return this.simulatorGameConfig;
    }

    @NotNull
    public final String getMiniGameAppId() {
        return this.miniGameAppId;
    }

    @Nullable
    public final String getPrivacyUrl2() {
        return this.privacyUrl;
    }

    @Nullable
    public final String getIconSubscript2() {
        return this.mIconSubscript;
    }

    @Nullable
    public final ContentTag getContentTag() {
        return this.contentTag;
    }
}
